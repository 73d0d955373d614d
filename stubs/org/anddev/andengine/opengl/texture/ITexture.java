// Stand-in for the AndEngine GLES1 API (not served by any registry here): a texture that the TextureManager loads.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    /** The engine's upload step: the texture loads its images here. */
    void load();
}
