// Stand-in for the AndEngine GLES1 API (not served by any registry here): an image file, sized from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final File mFile;
    private final int mWidth;
    private final int mHeight;
    private int mX;
    private int mY;

    public FileBitmapTextureAtlasSource(File pFile) {
        mFile = pFile;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pFile.getAbsolutePath(), options);
        mWidth = options.outWidth;
        mHeight = options.outHeight;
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

    @Override
    public FileBitmapTextureAtlasSource deepCopy() {
        return new FileBitmapTextureAtlasSource(mFile);
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = pBitmapConfig;
        return BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
    }
}
