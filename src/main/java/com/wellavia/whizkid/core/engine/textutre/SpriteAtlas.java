/*
 * Keeps one process-wide 512x128 atlas of small icons, packed in a row and looked up by asset file
 * name, with factories for plain and pulsing sprites over those regions. init must run first: it
 * builds the instance once and loads it into the given engine's texture manager on every call. get
 * throws until then.
 */
package com.wellavia.whizkid.core.engine.textutre;

import android.content.Context;

import com.wellavia.whizkid.core.engine.sprite.RemindSprite;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SpriteAtlas extends BitmapTextureAtlas {

    public static SpriteAtlas get() {
        if (sInstance == null) {
            throw new RuntimeException("SpriteAtlas is not initialized.");
        }
        return sInstance;
    }

    public static synchronized SpriteAtlas init(Context context, Engine engine) {
        if (sInstance == null) {
            sInstance = new SpriteAtlas(context);
        }
        engine.getTextureManager().loadTexture(sInstance);
        return sInstance;
    }

    public TextureRegion getRegion(String name) {
        // Null for any name not added in the constructor.
        return mRegions.get(name);
    }

    private SpriteAtlas(Context context) {
        super(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Call order sets the packing: each image is followed by a 1-px gap, so widths 64 and 64
        // put the second image at x 65. All widths plus gaps must fit in 512, and each height in
        // 128.
        addTexture(context, "sp_quest.png");
        addTexture(context, "sp_yes.png");
        addTexture(context, "sp_no.png");
        addTexture(context, "sp_numb.png");
        addTexture(context, "sp_lock.png");
    }

    private void addTexture(Context context, String name) {
        TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this, context, name, mRightOffSet, 0);
        mRegions.put(name, region);
        mRightOffSet += region.getWidth() + 1;
    }

    public Sprite makeSprite(float x, float y, String name) {
        return new Sprite(x, y, getRegion(name));
    }

    public RemindSprite makeRemindSprite(float x, float y, String name) {
        return new RemindSprite(x, y, getRegion(name));
    }

    private int mRightOffSet = 0;
    private final Map<String, TextureRegion> mRegions = new HashMap<String, TextureRegion>();

    private static SpriteAtlas sInstance;
}
