// Stand-in for the AndEngine GLES1 API (not served by any registry here): a region cut into columns x rows equal tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(ITexture pTexture, int pX, int pY, int pWidth, int pHeight,
            int pTileColumns, int pTileRows) {
        super(pTexture, pX, pY, pWidth, pHeight);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public int getTileWidth() {
        return getWidth() / mTileColumns;
    }

    public int getTileHeight() {
        return getHeight() / mTileRows;
    }

    public int getTileCount() {
        return mTileColumns * mTileRows;
    }
}
