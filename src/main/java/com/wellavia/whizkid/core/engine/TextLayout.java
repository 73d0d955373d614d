/*
 * Wraps text to a maximum pixel width with Android's StaticLayout, using the font's size and
 * typeface, and returns the text with explicit newlines at each wrap point plus the wrapped
 * height.
 */
package com.wellavia.whizkid.core.engine;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextLayout {

    private final String mText;
    private final int mHeight;

    public TextLayout(String text, float maxWidth, SzFont font) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(font.getTextSize());
        paint.setTypeface(font.getTypeface());

        StringBuilder sb = new StringBuilder(text);
        // Wraps with normal alignment, no extra line spacing and no padding.
        StaticLayout layout = new StaticLayout(sb.toString(), paint, (int)maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (layout.getLineCount() > 1) {
            // Inserting from the last line backwards keeps earlier line-end indices valid, e.g.
            // "ab cd" wrapped as "ab " and "cd" has ends 3 and 5, giving "ab cd\n" then "ab
            // \ncd\n".
            for (int i = layout.getLineCount() - 1; i >= 0; --i) {
                final int index = layout.getLineEnd(i);
                sb.insert(index, '\n');
            }
            // Drops the newline inserted after the final line.
            mText = sb.substring(0, sb.length() - 1);
        } else {
            mText = text;
        }
        // Height in pixels of the whole wrapped block, one line or many.
        mHeight = layout.getHeight();
    }

    public String getText() {
        return mText;
    }

    public float getHeight() {
        return mHeight;
    }
}
