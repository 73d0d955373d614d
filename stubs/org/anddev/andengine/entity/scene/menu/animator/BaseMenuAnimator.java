// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Places a MenuScene's items (prepareAnimations) and animates them (buildAnimations). */
public abstract class BaseMenuAnimator {
    protected final HorizontalAlign mHorizontalAlign;
    protected final float mMenuItemSpacing;
    /** Null: linear. */
    protected IEaseFunction mEaseFunction;

    public BaseMenuAnimator(HorizontalAlign pHorizontalAlign, float pMenuItemSpacing) {
        mHorizontalAlign = pHorizontalAlign;
        mMenuItemSpacing = pMenuItemSpacing;
    }

    public abstract void prepareAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);

    public abstract void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);

    protected float getMaximumWidth(ArrayList<IMenuItem> pMenuItems) {
        float max = 0;
        for (IMenuItem item : pMenuItems) {
            max = Math.max(max, item.getWidthScaled());
        }
        return max;
    }

    /** The items' heights plus the spacing between them. */
    protected float getOverallHeight(ArrayList<IMenuItem> pMenuItems) {
        float sum = 0;
        for (IMenuItem item : pMenuItems) {
            sum += item.getHeight();
        }
        return sum + mMenuItemSpacing * Math.max(0, pMenuItems.size() - 1);
    }
}
