// Stand-in for the AndEngine GLES1 API (not served by any registry here): an Activity that drives the game's load and pause callbacks.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {
    protected Engine mEngine;
    private boolean mGameLoaded;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onLoadEngine();
        setContentView(getLayoutID());
        ((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first onResume, whereas AndEngine also waits for window focus.
        if (!mGameLoaded) {
            mGameLoaded = true;
            onLoadResources();
            mEngine.setScene(onLoadScene());
            onLoadComplete();
        }
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnloadResources();
    }

    public void onResumeGame() {
        // In this stub the callback itself starts the engine, so overrides need super; AndEngine
        // starts it separately.
        mEngine.start();
    }

    public void onPauseGame() {
        mEngine.stop();
    }

    public void onUnloadResources() {
    }
}
