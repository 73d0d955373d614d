package com.wellavia.whizkid;

import com.wellavia.whizkid.core.utils.Prefs;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each test starts from a fresh app: the process-wide Prefs, SoundManager and levels are dropped,
 * and MediaPlayer gets media info for any asset.
 */
public abstract class AppTestCase {
    @Before
    public void freshProcess() throws Exception {
        clearStatic(Prefs.class, "sInstance");
        clearStatic(com.wellavia.whizkid.core.audio_engine.SoundManager.class, "sInstance");
        clearStatic(com.wellavia.whizkid.core.WhizkidApp.class, "sScenes");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void resetMedia() {
        ShadowMediaPlayer.resetStaticState();
    }

    protected static void clearStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
