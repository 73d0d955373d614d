// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the sounds made for it.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> mSounds = new ArrayList<>();

    void add(Sound pSound) {
        mSounds.add(pSound);
    }
}
