/*
 * Checks SettingsActivity's music and sound radio buttons. Each click must show its toast. Music
 * clicks start or drop the looping menu music player, read through SplashActivityTest.menuMusic.
 * Sound clicks make SceneSound's game effects available or not. The chosen flags must show again
 * after freshProcess, and a new SplashActivity must then start without music.
 */
package com.wellavia.whizkid.ui;

import static com.wellavia.whizkid.ui.SplashActivityTest.*;
import static org.junit.Assert.*;

import android.widget.RadioGroup;

import com.wellavia.whizkid.AppTestCase;
import com.wellavia.whizkid.R;
import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.SceneSound;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTestCase {
    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Clicks the view and requires the newest toast to read exactly the given text.
     */
    private static void click(SettingsActivity a, int id, String toast) {
        a.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the id of the checked button in the group, or -1 when no button is checked.
     */
    private static int checked(SettingsActivity a, int group) {
        return ((RadioGroup) a.findViewById(group)).getCheckedRadioButtonId();
    }

    @Test
    public void musicSwitchStartsAndStopsTheMenuMusic() throws Exception {
        ((WhizkidApp) RuntimeEnvironment.getApplication()).setMusicEnabled(false);
        // Music is switched off in the app before the activity starts, so no menu player exists
        // until On is clicked.
        SettingsActivity a = start();
        assertNull(menuMusic());
        click(a, R.id.settings_musicOn, "Music is On");
        assertMusicPlays(menuMusic());
        click(a, R.id.settings_musicOff, "Music is Off");
        assertNull(menuMusic());
    }

    @Test
    public void soundSwitchSilencesTheGameSounds() throws Exception {
        // SceneSound is initialised with a bare portrait Engine and a 480 by 800 camera, so that
        // it has game effects for the switch to remove and restore.
        SceneSound.init(RuntimeEnvironment.getApplication(), new Engine(new EngineOptions(true,
                EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(480, 800),
                new Camera(0, 0, 480, 800))));
        SettingsActivity a = start();
        // With sound on, SFX_OK is present; after Sound Off it is null, so getSfx shows whether
        // effects are available.
        assertNotNull(SceneSound.getSfx(SceneSound.SFX_OK));
        click(a, R.id.settings_soundOff, "Sound is Off");
        assertNull(SceneSound.getSfx(SceneSound.SFX_OK));
        click(a, R.id.settings_soundOn, "Sound is On");
        assertNotNull(SceneSound.getSfx(SceneSound.SFX_OK));
    }

    @Test
    public void flagsShowAndSurviveARestart() throws Exception {
        SettingsActivity a = start();
        // With nothing changed, both groups start on On.
        assertEquals(R.id.settings_musicOn, checked(a, R.id.settings_music));
        assertEquals(R.id.settings_soundOn, checked(a, R.id.settings_sound));
        click(a, R.id.settings_musicOff, "Music is Off");
        click(a, R.id.settings_soundOff, "Sound is Off");
        // freshProcess runs between the clicks and the new activity, so the Off buttons must come
        // from stored settings and not from values held in memory.
        freshProcess();
        a = start();
        assertEquals(R.id.settings_musicOff, checked(a, R.id.settings_music));
        assertEquals(R.id.settings_soundOff, checked(a, R.id.settings_sound));
        // A splash screen built while music is off must not start the menu music.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(menuMusic());
    }
}
