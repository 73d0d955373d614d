// Stand-in for the AndEngine GLES1 API (not served by any registry here): places asset and other sources on an atlas and returns their regions.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /** pAssetBasePath is empty or ends with "/". */
    public static void setAssetBasePath(String pAssetBasePath) {
        // Stores any path unchecked, unlike AndEngine, which throws unless the path is empty or
        // ends with "/".
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath, int pX, int pY) {
        return createFromSource(pAtlas, new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath), pX, pY);
    }

    public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource,
            int pX, int pY) {
        pAtlas.addTextureAtlasSource(pSource, pX, pY);
        return new TextureRegion(pAtlas, pX, pY, pSource.getWidth(), pSource.getHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
            String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
        IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath);
        pAtlas.addTextureAtlasSource(source, pX, pY);
        return new TiledTextureRegion(pAtlas, pX, pY, source.getWidth(), source.getHeight(), pTileColumns, pTileRows);
    }
}
