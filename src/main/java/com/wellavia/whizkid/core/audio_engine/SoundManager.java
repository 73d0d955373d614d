package com.wellavia.whizkid.core.audio_engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the menu music from assets. One per process; each track keeps its own player.
 */
public class SoundManager {
    private static SoundManager sInstance;

    private final Context mContext;
    private final Map<String, MediaPlayer> mPlayers = new HashMap<String, MediaPlayer>();

    public static synchronized SoundManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SoundManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private SoundManager(Context context) {
        mContext = context;
    }

    /**
     * Starts the asset at that path. A track already playing is not started twice.
     */
    public void playAudio(String assetPath, boolean looping) {
        MediaPlayer player = mPlayers.get(assetPath);
        if (player != null && player.isPlaying()) {
            return;
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
                AssetFileDescriptor fd = mContext.getAssets().openFd(assetPath);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                player.prepare();
                mPlayers.put(assetPath, player);
            }
            player.setLooping(looping);
            player.start();
        } catch (Exception e) {
            Log.e("SoundManager", "Can't play " + assetPath, e);
        }
    }

    /**
     * Stops and releases every kept player.
     */
    public void clearStorage() {
        for (MediaPlayer player : mPlayers.values()) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        mPlayers.clear();
    }
}
