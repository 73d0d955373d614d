// Stand-in for the AndEngine GLES1 API (not served by any registry here): an image placed on a BitmapTextureAtlas.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
    int getTexturePositionX();

    int getTexturePositionY();

    void setTexturePositionX(int pTexturePositionX);

    void setTexturePositionY(int pTexturePositionY);

    int getWidth();

    int getHeight();

    IBitmapTextureAtlasSource deepCopy();

    /** Returns the image, or null when there is none. */
    Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
