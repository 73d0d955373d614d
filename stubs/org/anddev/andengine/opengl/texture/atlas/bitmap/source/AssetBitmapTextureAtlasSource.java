// Stand-in for the AndEngine GLES1 API (not served by any registry here): an image asset, sized from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
    private final Context mContext;
    private final String mAssetPath;

    /** pAssetPath is the full asset path; a missing asset throws IllegalArgumentException. */
    public AssetBitmapTextureAtlasSource(Context pContext, String pAssetPath) {
        mContext = pContext;
        mAssetPath = pAssetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // Throws, whereas AndEngine only logs the failure and leaves the size 0.
            throw new IllegalArgumentException("Failed to open asset " + pAssetPath, e);
        }
        setSize(options);
    }

    @Override
    public AssetBitmapTextureAtlasSource deepCopy() {
        // The copy's atlas position starts at 0,0, unlike AndEngine, whose copy keeps it.
        return new AssetBitmapTextureAtlasSource(mContext, mAssetPath);
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = pBitmapConfig;
        try (InputStream in = mContext.getAssets().open(mAssetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
