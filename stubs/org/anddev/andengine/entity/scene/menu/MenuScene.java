// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.BaseMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/** A scene of menu items; a finger lifted on an item clicks it. */
public class MenuScene extends CameraScene implements Scene.IOnAreaTouchListener {
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
                float pMenuItemLocalY);
    }

    private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private final IOnMenuItemClickListener mListener;
    private BaseMenuAnimator mMenuAnimator;

    public MenuScene(Camera pCamera, IOnMenuItemClickListener pListener) {
        super(pCamera);
        mListener = pListener;
        setOnAreaTouchListener(this);
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
        registerTouchArea(pMenuItem);
    }

    public void setMenuAnimator(BaseMenuAnimator pMenuAnimator) {
        mMenuAnimator = pMenuAnimator;
    }

    /** Lays the items out and starts their animations, with the camera's size. */
    public void buildAnimations() {
        mMenuAnimator.prepareAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
        mMenuAnimator.buildAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
    }

    /** Takes every touch on an item; an ACTION_UP clicks it. */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        return pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP
                || mListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
