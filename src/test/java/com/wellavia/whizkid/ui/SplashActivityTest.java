/*
 * Checks SplashActivity's difficulty buttons and its back handling, and provides menuMusic and
 * assertMusicPlays, which SettingsActivityTest also uses. menuMusic reads SoundManager's private
 * mPlayers map by reflection and returns the player stored under the menu track's asset path, so
 * null means no menu player is held. Each difficulty click must store the difficulty in Prefs,
 * start SceneListActivity, leave the music looping and log analytics hits. A back press, whether
 * direct or after returning from the list, must stop the player and remove it from the map.
 */
package com.wellavia.whizkid.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.wellavia.whizkid.AppTestCase;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.audio_engine.SoundManager;
import com.wellavia.whizkid.core.utils.Prefs;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestCase {
    /** The menu music's player kept by SoundManager, or null. */
    static MediaPlayer menuMusic() throws Exception {
        // The field is looked up by name, so renaming SoundManager's mPlayers field makes
        // getDeclaredField throw NoSuchFieldException.
        Field f = SoundManager.class.getDeclaredField("mPlayers");
        f.setAccessible(true);
        return ((Map<String, MediaPlayer>) f.get(SoundManager.getInstance(RuntimeEnvironment.getApplication()))).get("mfx/10.ogg");
    }

    static void assertMusicPlays(MediaPlayer p) {
        // Robolectric's MediaPlayer makes no sound, so the shadow's state is checked; STARTED
        // together with looping means the music is running and repeats.
        assertEquals(State.STARTED, shadowOf(p).getState());
        assertTrue(p.isLooping());
    }

    @Test
    public void difficultyButtonsStoreTheDifficultyAndOpenTheListWithMusicOn() throws Exception {
        int[] buttons = {R.id.btnEasy, R.id.btnMedium, R.id.btnHard};
        // Each pass builds and destroys its own SplashActivity, and i serves both as the button's
        // index and as the difficulty expected in Prefs and in the hit: easy 0, medium 1, hard 2.
        for (int i = 0; i < 3; i++) {
            ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
            c.get().findViewById(buttons[i]).performClick();
            assertEquals(i, Prefs.getInstance(c.get()).getLevelComplexity());
            assertEquals(SceneListActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            // The music must still play after the splash is destroyed, because leaving for the
            // list is not a back press.
            c.pause().stop().destroy();
            assertMusicPlays(menuMusic());
            // Hits are read from the log under tag GAv4, where Tracker.send writes each hit map,
            // with the screen name added as &cd.
            String hits = ShadowLog.getLogsForTag("GAv4").toString();
            assertTrue(hits, hits.contains("&cd=SplashActivity"));
            // The hit map prints in insertion order as key=value pairs joined by a comma and
            // space, so this match needs the action set directly before the value, with the value
            // equal to i.
            assertTrue(hits, hits.contains("&ea=complexity, &ev=" + i));
        }
    }

    @Test
    public void backStopsTheMusic() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        MediaPlayer p = menuMusic();
        assertMusicPlays(p);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        // The player is checked only after destroy, so it may be stopped at any point during
        // teardown after the back press.
        c.pause().stop().destroy();
        assertNotEquals(State.STARTED, shadowOf(p).getState());
        assertNull(menuMusic());
    }

    @Test
    public void backAfterComingBackFromTheListStopsTheMusic() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        MediaPlayer p = menuMusic();
        c.get().findViewById(R.id.btnMedium).performClick();
        // Returning from the list is imitated by stopping, restarting and resuming the same
        // activity, so back must still stop a player that kept running through the visit.
        c.pause().stop().restart().resume();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        assertNotEquals(State.STARTED, shadowOf(p).getState());
        assertNull(menuMusic());
    }
}
