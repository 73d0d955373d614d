// Stand-in for the AndEngine GLES1 API (not served by any registry here): loads each texture once and keeps the loaded ones.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> mLoaded = new HashSet<>();

    /** Returns false when the texture was loaded already. */
    public boolean loadTexture(ITexture pTexture) {
        if (mLoaded.contains(pTexture)) {
            return false;
        }
        pTexture.load();
        mLoaded.add(pTexture);
        return true;
    }

    public void loadTextures(ITexture... pTextures) {
        for (ITexture texture : pTextures) {
            loadTexture(texture);
        }
    }
}
