/*
 * Holds one background image at the origin of a 2048x1024 atlas and lazily wraps it in a full-size
 * sprite at (0, 0) that forwards presses to an optional listener. The constructor only defines the
 * region; it does not load the atlas into a texture manager.
 */
package com.wellavia.whizkid.core.engine.textutre;

import android.content.Context;

import com.wellavia.whizkid.core.engine.OnTouchListener;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BackgroundAtlas extends BitmapTextureAtlas {

    public BackgroundAtlas(Context context, String assetName, OnTouchListener listener) {
        super(2048, 1024, TextureOptions.DEFAULT);
        mRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this, context, assetName, 0, 0);
        mOnTouchListener = listener;
    }

    private OnTouchListener mOnTouchListener;

    public Sprite getSprite() {
        if (mSprite == null) {
            mSprite = new Sprite(0, 0, mRegion) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Only presses are forwarded, with local coordinates truncated to int; a null
                    // listener skips the call.
                    if (mOnTouchListener != null && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        mOnTouchListener.onTouch((int) pTouchAreaLocalX, (int) pTouchAreaLocalY);
                    }
                    // The result comes from the base sprite, so forwarding a press does not by
                    // itself mark the touch as consumed.
                    return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };
        }
        return mSprite;
    }

    private Sprite mSprite;
    private final TextureRegion mRegion;
}
