// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws each letter once onto its own bitmap; measures with its Paint.
package org.anddev.andengine.opengl.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.texture.ITexture;

public class Font {
    protected final Paint mPaint;
    protected final Paint.FontMetrics mFontMetrics;
    /** The canvas of the letter bitmap being drawn. */
    protected Canvas mCanvas;
    private final ITexture mTexture;
    private final Map<Character, Bitmap> mLetters = new HashMap<>();

    public Font(ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mPaint = new Paint();
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
        mPaint.setStyle(Paint.Style.FILL);
        mFontMetrics = mPaint.getFontMetrics();
    }

    public ITexture getTexture() {
        return mTexture;
    }

    /** |ascent| + descent, or the text size when the metrics are 0 (as under Robolectric). */
    public int getLineHeight() {
        float height = -mFontMetrics.ascent + mFontMetrics.descent;
        return (int) Math.ceil(height > 0 ? height : mPaint.getTextSize());
    }

    /** Summed advances of pText's letters (newlines excluded); draws each new letter once. */
    public int getStringWidth(String pText) {
        float width = 0;
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            if (c != '\n') {
                width += getLetterAdvance(c);
            }
        }
        return (int) Math.ceil(width);
    }

    private float getLetterAdvance(char pChar) {
        String s = String.valueOf(pChar);
        float advance = mPaint.measureText(s);
        if (!mLetters.containsKey(pChar)) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(advance)),
                    Math.max(1, getLineHeight()), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(bitmap);
            drawCharacterString(s);
            mLetters.put(pChar, bitmap);
        }
        return advance;
    }

    protected void drawCharacterString(String pCharacterAsString) {
        mCanvas.drawText(pCharacterAsString, 0, -mFontMetrics.ascent, mPaint);
    }
}
