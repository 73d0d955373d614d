// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Sized as one tile; animate() steps through the tiles on updates. */
public class AnimatedSprite extends Sprite {
    public interface IAnimationListener {
        void onAnimationEnd(AnimatedSprite pAnimatedSprite);
    }

    private final int mTileCount;
    private int mTileIndex;
    private boolean mRunning;
    private boolean mLoop;
    private float mFrameSeconds;
    private float mElapsed;
    private IAnimationListener mListener;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pRegion) {
        super(pX, pY, pRegion.getTileWidth(), pRegion.getTileHeight(), pRegion);
        mTileCount = pRegion.getTileCount();
    }

    /** Starts at tile 0 and shows each tile for pFrameDurationMillis. */
    public void animate(long pFrameDurationMillis, boolean pLoop, IAnimationListener pListener) {
        mFrameSeconds = pFrameDurationMillis / 1000f;
        mLoop = pLoop;
        mListener = pListener;
        mTileIndex = 0;
        mElapsed = 0;
        mRunning = true;
    }

    public void stopAnimation(int pTileIndex) {
        mRunning = false;
        mTileIndex = pTileIndex;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (mRunning) {
            mElapsed += pSecondsElapsed;
        }
        while (mRunning && mElapsed >= mFrameSeconds) {
            mElapsed -= mFrameSeconds;
            if (mTileIndex + 1 < mTileCount) {
                mTileIndex++;
            } else if (mLoop) {
                mTileIndex = 0;
            } else {
                mRunning = false;
                if (mListener != null) {
                    mListener.onAnimationEnd(this);
                }
            }
        }
    }
}
