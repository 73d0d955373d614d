/*
 * Holds the game's sound effects and one looping background track behind a static instance. init
 * loads five effects by SFX_ index and a music file, with the win effect and the track chosen at
 * random. Static getSfx and playSfx check the app's sound setting on every call, while the music
 * methods act on the instance directly.
 */
package com.wellavia.whizkid.core.engine;

import android.content.Context;

import com.wellavia.whizkid.core.WhizkidApp;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

public final class SceneSound {
	public static final int SFX_OK = 0;
	public static final int SFX_NO = 1;
	public static final int SFX_ERROR = 2;
	public static final int SFX_LUSER = 3;
	public static final int SFX_WIN = 4;

	private static final int SFX_COUNT = 5;

	private static SceneSound sInstance;
	private final Random rnd = new Random();

	public final Sound[] sfx;
	private Music mMusic;

	public static synchronized SceneSound init(Context context, Engine engine)
			throws IOException {

		// Unlike SceneFonts, each call builds a new instance, which picks a fresh random track and
		// win sound.
		sInstance = new SceneSound(context, engine);
		return sInstance;
	}

	public static Sound getSfx(final int aSfx) {
		WhizkidApp app = WhizkidApp.getAppInstance();
		// Returns null when the app instance is missing or sound is off, so callers must check for
		// null.
		if (app == null || !app.isSoundEnabled()) {
			return null;
		}
		return get().sfx[aSfx];
	}

	public static void playSfx(final int aSfx) {
		// getSfx runs twice, so the sound setting is checked both before the test and again for
		// the play.
		if (getSfx(aSfx) != null) {
			getSfx(aSfx).play();
		}
	}

	public static SceneSound get() {

		if (sInstance == null) {
			throw new RuntimeException("SceneSound is not initialized.");
		}

		return sInstance;
	}

	private SceneSound(Context context, Engine engine) throws IOException {
		// Base paths are set before any factory call because the asset names below are relative to
		// them.
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("mfx/");

		sfx = new Sound[SFX_COUNT];
		sfx[SFX_OK] = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), context, "sfx_ok.ogg");
		sfx[SFX_NO] = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), context, "sfx_no.ogg");
		sfx[SFX_ERROR] = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), context, "sfx_error.ogg");
		sfx[SFX_LUSER] = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), context, "sfx_looser.ogg");
		// The win effect is chosen once per instance, so every win in that instance plays the same
		// file.
		sfx[SFX_WIN] = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), context, getRandomWin());

		mMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(),
				context, getRandomMusic());
		// Looping means the track only stops on pauseMusic or stopMusic.
		mMusic.setLooping(true);
	}

	public void playMusic() {
		mMusic.play();
	}

	public void pauseMusic() {
		mMusic.pause();
	}

	public void stopMusic() {
		mMusic.stop();
	}

	public boolean isPlaying() {
		return mMusic.isPlaying();
	}

	private String getRandomMusic() {
		// nextInt(14) yields 0 to 13, so names run from "1.ogg" to "14.ogg", e.g. 6 gives "7.ogg".
		return String.format("%d.ogg", 1 + rnd.nextInt(14));
	}

	private String getRandomWin() {
		// Yields "sfx_win1.ogg" through "sfx_win12.ogg".
		return String.format("sfx_win%d.ogg", 1 + rnd.nextInt(12));
	}
}
