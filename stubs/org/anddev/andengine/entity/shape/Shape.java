// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/** A rectangle-sized entity that can be a touch area; it rotates and scales about its centre. */
public abstract class Shape extends Entity implements Scene.ITouchArea {
    private float mWidth;
    private float mHeight;

    protected Shape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        setRotationCenter(pWidth * 0.5f, pHeight * 0.5f);
        setScaleCenter(pWidth * 0.5f, pHeight * 0.5f);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    public float getWidthScaled() {
        return mWidth * getScaleX();
    }

    /** Whether the unscaled rectangle, edges included, holds the point. */
    @Override
    public boolean contains(float pX, float pY) {
        return pX >= getX() && pX <= getX() + mWidth && pY >= getY() && pY <= getY() + mHeight;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
