/*
 * Adapts an in-memory Bitmap into an atlas source, so images drawn at runtime can be placed on an
 * atlas like asset files. The atlas records the slot it chooses through the position setters, and
 * the size always comes from the bitmap.
 */
package com.wellavia.whizkid.core.engine.textutre;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureSource implements IBitmapTextureAtlasSource {
    private final Bitmap mBitmap;

    public BitmapTextureSource(final Bitmap pBitmap, final String pAssetPath) {
        this.mBitmap = pBitmap;
    }

    @Override
    public int getTexturePositionX() {
        return this.mX;
    }

    @Override
    public int getTexturePositionY() {
        return this.mY;
    }

    @Override
    public void setTexturePositionX(final int pTexturePositionX) {
        this.mX = pTexturePositionX;
    }

    @Override
    public void setTexturePositionY(final int pTexturePositionY) {
        this.mY = pTexturePositionY;
    }

    @Override
    public int getWidth() {
        return this.mBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.mBitmap.getHeight();
    }

    @Override
    public IBitmapTextureAtlasSource deepCopy() {
        // mX and mY are not carried over, so the copy starts at (0, 0) until an atlas positions
        // it.
        return new BitmapTextureSource(Bitmap.createBitmap(this.mBitmap), null);
    }

    @Override
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
        // Returns the held bitmap itself; the requested config is not applied.
        return this.mBitmap;
    }

    private int mX;
    private int mY;

}
