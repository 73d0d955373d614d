// Stand-in for the AndEngine GLES1 API (not served by any registry here): a rectangle of a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion {
    private final ITexture mTexture;
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;

    public TextureRegion(ITexture pTexture, int pX, int pY, int pWidth, int pHeight) {
        mTexture = pTexture;
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    public int getTexturePositionX() {
        return mX;
    }

    public int getTexturePositionY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
