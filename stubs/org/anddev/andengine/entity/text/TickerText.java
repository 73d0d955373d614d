// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** Shows its whole text at once (nothing is drawn, so there is nothing to reveal). */
public class TickerText extends Text {
    public TickerText(float pX, float pY, Font pFont, String pText, HorizontalAlign pAlign,
            float pCharactersPerSecond) {
        super(pX, pY, pFont, pText);
    }
}
