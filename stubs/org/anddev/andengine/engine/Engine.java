// Stand-in for the AndEngine GLES1 API (not served by any registry here): updates the scene on the main looper and hands it touches; draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Drives a scene without drawing it: start() posts a tick every 16 ms to the main looper, each
 * tick measures the seconds since the previous one and passes them to the scene's update, and
 * stop() cancels the pending tick. Touches from the view are scaled from view pixels to camera
 * units before they reach the scene.
 */
public class Engine implements View.OnTouchListener {
    private static final long TICK_MS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::onTick;
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public Scene getScene() {
        return mScene;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void onTick() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - mLastTickMillis) / 1000f;
        mLastTickMillis = now;
        // Posted before the update, so a stop() inside the update takes it back.
        mHandler.postDelayed(mTick, TICK_MS);
        if (mScene != null) {
            mScene.onUpdate(seconds);
        }
    }

    /** Takes the RenderSurfaceView's touches, in view pixels, to the scene in camera units. */
    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        float x = pEvent.getX();
        float y = pEvent.getY();
        Camera camera = getCamera();
        if (pView.getWidth() > 0) {
            x = x * camera.getWidth() / pView.getWidth();
        }
        if (pView.getHeight() > 0) {
            y = y * camera.getHeight() / pView.getHeight();
        }
        if (mScene != null) {
            mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getAction()));
        }
        return true;
    }
}
