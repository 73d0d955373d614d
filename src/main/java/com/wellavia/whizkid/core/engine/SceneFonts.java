/*
 * Lazily created singleton holding three fonts, each on its own texture atlas. init builds the
 * atlases and fonts once, then loads them into the given engine on every call; get and getFont
 * throw until init has run.
 */
package com.wellavia.whizkid.core.engine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class SceneFonts {
	public static final int FONT_COUNTER = 0;
	public static final int FONT_TEXT = 1;
	public static final int FONT_MENUITEM = 2;

	private static SceneFonts sInstance;

	private static final int COUNT = 3;
	private final BitmapTextureAtlas[] mAtlas = new BitmapTextureAtlas[COUNT];

	public final SzFont[] fonts = new SzFont[COUNT];

	/**
	 * The instance is built only once, but its atlases and fonts are loaded into the engine passed
	 * on every call.
	 */
	public static synchronized SceneFonts init(Context context, Engine engine) {
		if (sInstance == null) {
			sInstance = new SceneFonts(context, engine);
		}
		sInstance.load(engine);
		return sInstance;
	}

	/**
	 * Throws when init has not yet run.
	 */
	public static SceneFonts get() {
		if (sInstance == null)
			throw new RuntimeException("Fonts is not initialized.");

		return sInstance;
	}

	public static SzFont getFont(int font) {
		// The index must be one of the three FONT_ constants; any other value is out of the
		// array's range.
		return get().fonts[font];
	}

	private SceneFonts(Context context, Engine engine) {
		for (int i = 0; i < COUNT; i++) {
			// One 1024 by 512 atlas per font, indexed by the same FONT_ constant as the font.
			mAtlas[i] = new BitmapTextureAtlas(1024, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		}

		fonts[FONT_COUNTER] = new SzFont(mAtlas[FONT_COUNTER],
				Typeface.DEFAULT_BOLD, 18, Color.BLACK);

		fonts[FONT_TEXT] = new SzFont(mAtlas[FONT_TEXT],
				Typeface.createFromAsset(context.getAssets(), "fonts/help.ttf"),
				38, Color.WHITE);

		// Menu font with a 3 pixel outline in semi-transparent black around white fill.
		fonts[FONT_MENUITEM] = new SzFont(mAtlas[FONT_MENUITEM],
				Typeface.createFromAsset(context.getAssets(), "fonts/menu.ttf"),
				44, Color.WHITE, 3, 0xAA000000);
	}

	public void load(Engine engine) {
		// Atlases are loaded before fonts because each font renders its glyphs into its atlas.
		engine.getTextureManager().loadTextures(mAtlas);
		engine.getFontManager().loadFonts(fonts);
	}
}
