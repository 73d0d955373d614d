/*
 * Callback that receives the integer x and y of a touch point.
 */
package com.wellavia.whizkid.core.engine;

public interface OnTouchListener {
	void onTouch(int x, int y);
}
