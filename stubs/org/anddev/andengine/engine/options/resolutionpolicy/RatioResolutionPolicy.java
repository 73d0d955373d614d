// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the width to height ratio it is given.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
        mRatio = pWidthRatio / pHeightRatio;
    }
}
