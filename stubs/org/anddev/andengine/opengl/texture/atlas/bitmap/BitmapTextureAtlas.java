// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the sources placed on it and loads their bitmaps.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth;
    private final int mHeight;
    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /** Throws IllegalArgumentException when the source does not fit inside the atlas at x, y. */
    public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
        if (pX < 0 || pY < 0 || pX + pSource.getWidth() > mWidth || pY + pSource.getHeight() > mHeight) {
            throw new IllegalArgumentException("Source " + pSource.getWidth() + "x" + pSource.getHeight()
                    + " at " + pX + "," + pY + " does not fit in atlas " + mWidth + "x" + mHeight);
        }
        pSource.setTexturePositionX(pX);
        pSource.setTexturePositionY(pY);
        mSources.add(pSource);
    }

    /** Loads every source's bitmap, as the engine would for its upload. */
    @Override
    public void load() {
        for (IBitmapTextureAtlasSource source : mSources) {
            if (source.onLoadBitmap(Bitmap.Config.ARGB_8888) == null) {
                throw new IllegalArgumentException("Source " + source + " gave no bitmap");
            }
        }
    }
}
