/*
 * Parses one scene from JSON into tap areas, labels and sprites, and keeps the tap progress used
 * to decide completion. Items are routed by their "type" field; a sprite whose filename is the
 * question asset is held apart as question. Lookups return the first tap containing a point or the
 * first sprite overlapping a tap, and reset and recycle clear per-play state and sprite
 * references.
 */
package com.wellavia.whizkid.core.engine.cfg;

import android.text.TextUtils;

import com.wellavia.whizkid.core.WhizkidApp;
import com.wellavia.whizkid.core.engine.Const;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.json.JSONArray;
import org.json.JSONObject;

public class CfgScene {
	public final String name;
	public final int counter;
	public final String filename;
	public final boolean is_order_touch;
	public final boolean is_stop_on_error;
	/**
	 * Running total kept by callers for sum-based scenes; reset sets it back to 0.
	 */
	public int sum_touch;
	public final int sum;
	public final List<CfgTouch> touch = new ArrayList<CfgTouch>();
	public final List<CfgSprite> sprites = new ArrayList<CfgSprite>();
	public final List<CfgLabel> labels = new ArrayList<CfgLabel>();
	public CfgSprite question;
	private boolean is_facebook;
	private boolean is_market;

	public CfgScene(JSONObject jObj) {
		counter = jObj.optInt("counter");
		sum = jObj.optInt("sum");
		filename = jObj.optString("filename");
		is_facebook = jObj.optBoolean("facebook");
		is_market = jObj.optBoolean("market");
		is_order_touch = jObj.optBoolean("order");
		is_stop_on_error = jObj.optBoolean("stoperror");
		// The stored name is the app string looked up by the JSON key, not the key itself.
		name = WhizkidApp.getAppInstance().getString(jObj.optString("name"));

		JSONArray arr = jObj.optJSONArray("items");
		// Items with any other type are skipped.
		for (int i = 0, size = arr.length(); i < size; ++i) {
			JSONObject obj = arr.optJSONObject(i);
			final String type = obj.optString("type");
			if ("tap".equals(type)) {
				touch.add(new CfgTouch(obj));
			} else if ("label".equals(type)) {
				labels.add(new CfgLabel(obj));
			} else if ("sprite".equals(type)) {
				CfgSprite cfg = new CfgSprite(obj);
				if (Const.SP_QUESTION.equals(cfg.filename)) {
					// Only one question sprite is kept; a later one replaces an earlier one.
					question = cfg;
				} else {
					sprites.add(cfg);
				}
			}
		}
	}

	/**
	 * These two flags are accessed under the instance lock, unlike the other fields.
	 */
	public synchronized boolean isMarket() {
		return is_market;
	}

	public synchronized void setMarket(boolean is_market) {
		this.is_market = is_market;
	}

	public synchronized boolean isFacebook() {
		return is_facebook;
	}

	public synchronized void setFacebook(boolean is_facebook) {
		this.is_facebook = is_facebook;
	}

	public boolean isPresentQuestion() {
		return question != null;
	}

	public boolean isComplete(int touch) {
		// Complete when the tap count equals counter, or when a positive sum has been reached
		// exactly, e.g. sum 10 and sum_touch 10; a sum of 0 disables the second test.
		return touch == counter || (sum > 0 && sum == sum_touch);
	}

	public CfgTouch getTapFromXY(int x, int y) {
		// Taps are checked in config order, so with overlapping areas the earliest tap wins; null
		// when none contains the point.
		for (CfgTouch tap : touch) {
			if (tap.contains(x, y)) {
				return tap;
			}
		}
		return null;
	}

	public Sprite getLockSprite(CfgTouch touch) {
		// Returns the sprite of the first config sprite that overlaps any of the tap's rects, or
		// null when none does or that sprite has no graphic yet.
		for (CfgSprite cfg : sprites) {
			if (touch.intersects(cfg.rect)) {
				return cfg.gfx_sprite;
			}
		}
		return null;
	}

	public void recycle() {
		// Only the ordinary sprites are cleared here; question keeps its sprite reference.
		for (CfgSprite cs : sprites) {
			cs.recycle();
		}
	}

	public void reset() {
		// Clears each tap's count but not its is_correct flag.
		for (CfgTouch tap : touch) {
			tap.clean();
		}
		sum_touch = 0;
	}

	@Override
	public String toString() {
		return TextUtils.isEmpty(name) ? "Scene name is not set." : name;
	}
}
