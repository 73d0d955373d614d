// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the musics made for it.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private final List<Music> mMusics = new ArrayList<>();

    void add(Music pMusic) {
        mMusics.add(pMusic);
    }
}
