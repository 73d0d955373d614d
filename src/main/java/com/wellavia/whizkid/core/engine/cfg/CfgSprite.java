/*
 * Sprite config read from JSON: filename, a rect given as left, top, width, height, and text
 * looked up through the app, plus a slot for the engine sprite built for it.
 */
package com.wellavia.whizkid.core.engine.cfg;

import android.graphics.Rect;

import com.wellavia.whizkid.core.WhizkidApp;

import org.anddev.andengine.entity.sprite.Sprite;
import org.json.JSONArray;
import org.json.JSONObject;

public class CfgSprite {
	public final String filename;
	public final Rect rect;
	public final String text;
	public Sprite gfx_sprite;

	public CfgSprite(JSONObject jObj) {
		JSONArray arr = jObj.optJSONArray("rect");
		int left = arr.optInt(0);
		int top = arr.optInt(1);
		rect = new Rect(
				left, top, 
				left + arr.optInt(2), top + arr.optInt(3));

		filename = jObj.optString("filename");
		// The text key is resolved at construction, so the app instance must already exist.
		text = WhizkidApp.getAppInstance().getString(jObj.optString("text"));
	}

	public void recycle() {
		// Drops only the reference to the engine sprite; the config values stay.
		gfx_sprite = null;
	}
}
