// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the camera; the other options are accepted and ignored.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final Camera mCamera;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public EngineOptions setNeedsSound(boolean pNeedsSound) {
        return this;
    }

    public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
        return this;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
