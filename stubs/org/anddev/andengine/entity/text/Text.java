// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** Sized by its font: the widest line wide, one line height per line high. */
public class Text extends Shape {
    private final String mText;

    public Text(float pX, float pY, Font pFont, String pText) {
        super(pX, pY, width(pFont, pText), pText.split("\n", -1).length * pFont.getLineHeight());
        mText = pText;
    }

    private static float width(Font pFont, String pText) {
        int max = 0;
        for (String line : pText.split("\n", -1)) {
            max = Math.max(max, pFont.getStringWidth(line));
        }
        return max;
    }

    public String getText() {
        return mText;
    }
}
