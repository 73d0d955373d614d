// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

/** The root of what the engine updates and hands touches to; it may show a child scene on top. */
public class Scene extends Entity {
    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
                float pTouchAreaLocalY);
    }

    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnAreaTouchListener mOnAreaTouchListener;
    private boolean mTouchAreaBindingEnabled;
    private boolean mBackgroundEnabled = true;
    private Scene mParentScene;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    /** Areas must be entities (shapes). */
    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /** Only kept: every touch is matched against the areas anew. */
    public void setTouchAreaBindingEnabled(boolean pEnabled) {
        mTouchAreaBindingEnabled = pEnabled;
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
        mOnAreaTouchListener = pListener;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        pChildScene.mParentScene = this;
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    /** Clears its own child scene and its parent's, and forgets the parent. */
    public void back() {
        clearChildScene();
        if (mParentScene != null) {
            mParentScene.clearChildScene();
            mParentScene = null;
        }
    }

    /** Skips itself while a child scene is modal for update; the child scene is updated after. */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Goes to the child scene first (and stops there when it is modal for touch), else to the
     * first visible registered area holding the point: its own handler, then the listener.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mChildScene != null
                && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
            return true;
        }
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        for (ITouchArea area : new ArrayList<ITouchArea>(mTouchAreas)) {
            IEntity entity = (IEntity) area;
            if (entity.isVisible() && area.contains(x, y)) {
                float localX = x - entity.getX();
                float localY = y - entity.getY();
                return area.onAreaTouched(pSceneTouchEvent, localX, localY) || (mOnAreaTouchListener != null
                        && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, localX, localY));
            }
        }
        return false;
    }
}
