/*
 * One tappable area of a scene read from JSON: any number of rects, display flags, a value, and an
 * optional multiple-choice question. Answers come from an app string array where a leading "+"
 * marks the correct one; the marker is stripped and its index kept. Hit tests check all rects, and
 * the tap count and is_correct flag change as the player taps or answers.
 */
package com.wellavia.whizkid.core.engine.cfg;

import android.graphics.Rect;
import android.text.TextUtils;

import com.wellavia.whizkid.core.WhizkidApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CfgTouch {
	public final boolean is_showCounter;
	public final boolean is_showResurl;
	public final boolean is_showUnlock;
	public final int value;
	public final String question;
	public final String[] answers;
	/**
	 * Stays -1 when no answer is marked, which makes isQuestion false and no response correct.
	 */
	private int mCorrectResponce = -1;

	public final List<Rect> rects;
	public int on_tap_count;
	public boolean is_correct;

	public CfgTouch(JSONObject jObj) {
		// Start value from JSON; setResponce overwrites it once an answer is chosen.
		is_correct = jObj.optBoolean("correct");
		is_showCounter = jObj.optBoolean("counter_sprite");
		is_showResurl = jObj.optBoolean("result_sprite");
		is_showUnlock = jObj.optBoolean("unlock_sprite");
		value = jObj.optInt("val");
		question = WhizkidApp.getAppInstance().getString(jObj.optString("question"));

		JSONArray arr = jObj.optJSONArray("rects");
		final int size = arr.length();
		rects = new ArrayList<Rect>(size);
		for (int i = 0; i < size; ++i) {
			// Each entry is [left, top, width, height], e.g. [0, 0, 50, 20] gives Rect(0, 0, 50,
			// 20).
			arr = jObj.optJSONArray("rects").optJSONArray(i);
			int left = arr.optInt(0);
			int top = arr.optInt(1);
			rects.add(new Rect(
					left, top, 
					left + arr.optInt(2), top + arr.optInt(3)));
		}

		//Loading question
		if (TextUtils.isEmpty(question)) {
			// Without question text there are no answers, so code reading answers must check
			// isQuestion first.
			answers = null;
		} else {
			answers = WhizkidApp.getAppInstance().getStringArray(jObj.optString("answers"));
			for (int i = 0, ac = answers.length; i < ac; ++i) {
				// The marker is stripped in place; if several answers carry it the last wins, e.g.
				// ["4", "+5", "6"] becomes ["4", "5", "6"] with index 1.
				if (answers[i].startsWith("+")) {
					answers[i] = answers[i].substring(1);
					mCorrectResponce = i;
				}
			}
		}
	}

	public boolean contains(int x, int y) {
		// True when any rect contains the point, using Rect's rule of left and top inclusive,
		// right and bottom exclusive.
		for (Rect r : rects) {
			if (r.contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	public boolean intersects(Rect rect) {
		for (Rect r : rects) {
			if (Rect.intersects(r, rect)) {
				return true;
			}
		}
		return false;
	}

	public void clean() {
		on_tap_count = 0;
	}

	public void onTach() {
		on_tap_count++;
	}

	public boolean isQuestion() {
		// Needs a marked answer, question text and at least one answer.
		return mCorrectResponce >= 0
				&& !TextUtils.isEmpty(question)
				&& answers.length > 0;
	}

	public boolean setResponce(int responce) {
		// Sets and returns whether the chosen list index is the marked one.
		is_correct = responce == mCorrectResponce;
		return is_correct;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("Tap is_correct: ")
		.append(is_correct).append(' ');
		for (Rect rect : rects) {
			s.append(rect.toString()).append(' ');
		}
		// Removes the trailing space left after the last rect.
		s.setLength(s.length()-1);
		return s.toString();
	}
}
