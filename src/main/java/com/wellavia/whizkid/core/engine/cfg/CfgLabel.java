/*
 * Immutable label read from a JSON object: a rect given as left, top, width, height, a rotation,
 * and display text looked up through the app by the label key.
 */
package com.wellavia.whizkid.core.engine.cfg;

import android.graphics.Rect;

import com.wellavia.whizkid.core.WhizkidApp;

import org.json.JSONArray;
import org.json.JSONObject;

public class CfgLabel {
	public final String key;
	public final String text;
	public final Rect rect;
	public final int rotate;

	public CfgLabel(JSONObject jObj) {
		JSONArray arr = jObj.optJSONArray("rect");
		int left = arr.optInt(0);
		int top = arr.optInt(1);
		// Width and height are turned into right and bottom, e.g. [10, 20, 30, 40] gives Rect(10,
		// 20, 40, 60).
		rect = new Rect(
				left, top, 
				left + arr.optInt(2), top + arr.optInt(3));
		rotate = jObj.optInt("rotate");
		key = jObj.optString("label");
		// Text is resolved from the key at construction, so the app instance must already exist.
		text = WhizkidApp.getAppInstance().getString(key);
	}
}
