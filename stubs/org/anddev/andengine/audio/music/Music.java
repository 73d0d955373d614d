// Stand-in for the AndEngine GLES1 API (not served by any registry here): plays nothing; keeps its playing and looping state.
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
