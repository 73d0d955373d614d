/*
 * Font that can draw an outline around its glyphs. With the stroke constructor it keeps a second
 * Paint and, after the base class draws each string's fill, draws the same string again as a
 * stroke on the same canvas. The text size and typeface getters expose the base Paint so
 * TextLayout can measure with identical settings.
 */
package com.wellavia.whizkid.core.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.ITexture;

public class SzFont extends Font {
	private final Paint mStrokePaint;

	public SzFont(ITexture texture, Typeface typeface, float size, int color) {
		super(texture, typeface, size, true, color);
		// A null stroke paint means only the fill is drawn.
		mStrokePaint = null;
	}

	public SzFont(ITexture texture, Typeface typeface, float size, int fillColor,
			float strokeWidth, int strokeColor) {
		super(texture, typeface, size, true, fillColor);

		mStrokePaint = new Paint();
		mStrokePaint.setTypeface(typeface);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setStrokeWidth(strokeWidth);
		mStrokePaint.setColor(strokeColor);
		mStrokePaint.setTextSize(size);
		mStrokePaint.setAntiAlias(true);
	}

	@Override
	protected void drawCharacterString(String s) {
		// Fill is drawn first, so the outline is painted on top of the glyph edges.
		super.drawCharacterString(s);

		if (mStrokePaint != null) {
			// A y of minus the ascent puts the baseline one ascent down, so the glyph tops sit at
			// the canvas top.
			mCanvas.drawText(s, 0, -this.mFontMetrics.ascent, mStrokePaint);
		}
	}

	public float getTextSize() {
		// Read from the base Paint, so measurements match what the font renders.
		return mPaint.getTextSize();
	}

	public Typeface getTypeface() {
		return mPaint.getTypeface();
	}
}
