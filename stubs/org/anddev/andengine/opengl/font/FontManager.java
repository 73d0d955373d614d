// Stand-in for the AndEngine GLES1 API (not served by any registry here): keeps the fonts it is given.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<Font> mFonts = new ArrayList<>();

    public void loadFont(Font pFont) {
        mFonts.add(pFont);
    }

    public void loadFonts(Font... pFonts) {
        for (Font font : pFonts) {
            loadFont(font);
        }
    }
}
