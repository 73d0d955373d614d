/*
 * Plays a one-shot unlock animation from an 8-frame sheet of 4 columns by 2 rows, held in a
 * process-wide atlas. init builds the atlas once and loads it on every call. showSprite reuses one
 * animated sprite while it stays in the given scene, and the atlas, as animation listener, hides
 * the sprite again when the last frame ends.
 */
package com.wellavia.whizkid.core.engine.textutre;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class UnlockAtlas extends BitmapTextureAtlas implements AnimatedSprite.IAnimationListener {
    public static synchronized UnlockAtlas get() {
        if (sInstance == null) {
            throw new RuntimeException("UnlockAtlas is not initialized.");
        }
        return sInstance;
    }

    public static synchronized UnlockAtlas init(Context context, Engine engine) {
        if (sInstance == null) {
            sInstance = new UnlockAtlas(context);
        }
        engine.getTextureManager().loadTexture(sInstance);
        return sInstance;
    }

    private UnlockAtlas(Context context) {
        super(1024, 512, TextureOptions.BILINEAR);
        mRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this, context,
                "anim_unlock.png", 0, 0, 4, 2);
    }

    public void showSprite(Scene scene, float leftTopX, float leftTopY) {
        // Despite the parameter names, the point becomes the sprite's centre: with 128x128 tiles,
        // (300, 200) places it at (236, 136). Integer division drops half a pixel for odd tile
        // sizes.
        float x = leftTopX - mRegion.getTileWidth() / 2;
        float y = leftTopY - mRegion.getTileHeight() / 2;
        if (mSprite != null) {
            mSprite.stopAnimation(0);
            mSprite.setPosition(x, y);
        }
        // A sprite that is not attached to this scene, e.g. after a scene change, is replaced by a
        // new one rather than moved.
        if (mSprite == null || scene.getChildIndex(mSprite) < 0) {
            mSprite = new AnimatedSprite(x, y, mRegion);
            mSprite.setUserData(true);
            scene.attachChild(mSprite);
        }
        mSprite.setVisible(true);
        // 100 ms per frame without looping plays all 8 frames in 0.8 s.
        mSprite.animate(100, false, this);
    }

    @Override
    public void onAnimationEnd(AnimatedSprite animatedSprite) {
        // The sprite is reset to frame 0 and hidden but stays attached, so the next showSprite can
        // reuse it.
        animatedSprite.stopAnimation(0);
        animatedSprite.setVisible(false);
    }

    private AnimatedSprite mSprite;
    private final TiledTextureRegion mRegion;
    private static UnlockAtlas sInstance;
}
