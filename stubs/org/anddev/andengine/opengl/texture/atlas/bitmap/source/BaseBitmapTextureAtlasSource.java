// Stand-in for the AndEngine GLES1 API (not served by any registry here): the size and atlas position of an image source.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

abstract class BaseBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private int mWidth;
    private int mHeight;
    private int mX;
    private int mY;

    /** Takes the size from options decoded with inJustDecodeBounds. */
    protected void setSize(BitmapFactory.Options pBounds) {
        mWidth = pBounds.outWidth;
        mHeight = pBounds.outHeight;
    }

    @Override
    public int getTexturePositionX() {
        return mX;
    }

    @Override
    public int getTexturePositionY() {
        return mY;
    }

    @Override
    public void setTexturePositionX(int pTexturePositionX) {
        mX = pTexturePositionX;
    }

    @Override
    public void setTexturePositionY(int pTexturePositionY) {
        mY = pTexturePositionY;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }
}
