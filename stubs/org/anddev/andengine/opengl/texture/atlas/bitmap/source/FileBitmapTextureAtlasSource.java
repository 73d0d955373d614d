// Stand-in for the AndEngine GLES1 API (not served by any registry here): an image file, sized from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
    private final File mFile;

    public FileBitmapTextureAtlasSource(File pFile) {
        mFile = pFile;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pFile.getAbsolutePath(), options);
        setSize(options);
    }

    @Override
    public FileBitmapTextureAtlasSource deepCopy() {
        // The copy's atlas position starts at 0,0, unlike AndEngine, whose copy keeps it.
        return new FileBitmapTextureAtlasSource(mFile);
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = pBitmapConfig;
        return BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
    }
}
