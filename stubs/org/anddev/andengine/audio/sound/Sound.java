// Stand-in for the AndEngine GLES1 API (not served by any registry here): plays nothing; counts its plays.
package org.anddev.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    public void play() {
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }
}
