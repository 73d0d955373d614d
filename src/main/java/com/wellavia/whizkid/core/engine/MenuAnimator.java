/*
 * Lays out menu items as a vertical stack and fades each one in. prepareAnimations must run first:
 * it centers the widest item horizontally, stacks items from a fixed top offset, sets every item
 * fully transparent and records the total height. buildAnimations then gives every item a
 * one-second alpha fade from 0 to 1.
 */
package com.wellavia.whizkid.core.engine;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.scene.menu.animator.BaseMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MenuAnimator extends BaseMenuAnimator {
	/**
	 * Total stacked height, refreshed on each prepareAnimations call so callers can read it after
	 * layout.
	 */
	public float overallHeight;
	private float mOffsetY;
	private static final float ALPHA_FROM = 0.0f;
	private static final float ALPHA_TO = 1.0f;

	public MenuAnimator(final float pMenuItemSpacing, final float offsetY) {
		// Alignment is fixed to LEFT, so every item starts at the left edge of the centered block.
		super(HorizontalAlign.LEFT, pMenuItemSpacing);
		this.mOffsetY = offsetY;
	}

	@Override
	public void prepareAnimations(final ArrayList<IMenuItem> pMenuItems,
			final float pCameraWidth, final float pCameraHeight) {
		overallHeight = getOverallHeight(pMenuItems);
		final float maxw = getMaximumWidth(pMenuItems);
		// Left edge of the block that centers the widest item, e.g. camera width 800 and widest
		// item 300 give (800 - 300) * 0.5 = 250.
		final float ox = (pCameraWidth - maxw) * 0.5f;
		final float mi = this.mMenuItemSpacing;
		// Stacking starts at the configured offset rather than being centered vertically on the
		// camera.
		float offsetY = this.mOffsetY;

		final int count = pMenuItems.size();
		for (int i = 0; i < count; i++) {
			final IMenuItem menuItem = pMenuItems.get(i);

			float offsetX;
			switch (this.mHorizontalAlign) {
			case LEFT:
				offsetX = 0;
				break;
			case RIGHT:
				offsetX = maxw - menuItem.getWidthScaled();
				break;
			default:
				offsetX = (maxw - menuItem.getWidthScaled()) * 0.5f;
				break;
			}
			menuItem.setPosition(offsetX + ox, offsetY);

			menuItem.setAlpha(ALPHA_FROM);
			// Next item starts below this one plus the spacing, e.g. offset 50, height 40 and
			// spacing 10 put the next item at 100.
			offsetY += menuItem.getHeight() + mi;
			// Items narrower than 100 are widened to 200 after they are placed, so only their
			// width changes, not their x.
			if (menuItem.getWidth() < 100) {
				((TextMenuItem) menuItem).setWidth(200);
			}
		}
	}

	@Override
	public void buildAnimations(final ArrayList<IMenuItem> menuItems,
			final float width, final float height) {

		final IEaseFunction easeFunction = this.mEaseFunction;
		final float duration = 1.0f;
		// All modifiers start together, so walking the list from the end does not change the
		// visible order.
		int i = menuItems.size() - 1;
		while (i >= 0) {
			final AlphaModifier alphaModifier = new AlphaModifier(duration,
					ALPHA_FROM, ALPHA_TO, easeFunction);
			// Keeping the finished modifier registered leaves the item at full alpha.
			alphaModifier.setRemoveWhenFinished(false);
			menuItems.get(i).registerEntityModifier(alphaModifier);

			i--;
		}
	}
}
