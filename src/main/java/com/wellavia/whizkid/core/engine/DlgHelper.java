/*
 * Static dialog helpers: a long toast for error text, and a modal list of a tap's answers that
 * records the picked answer on that tap before running a follow-up callback.
 */
package com.wellavia.whizkid.core.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.wellavia.whizkid.core.engine.cfg.CfgTouch;

public final class DlgHelper {
	public static void showError(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showAnswers(Context context, String question,
			final CfgTouch cfgTach, final Runnable runnable) {
		// Not cancelable, so the back key cannot close the list without a choice.
		new AlertDialog.Builder(context)
				.setCancelable(false)
				.setTitle(question)
				.setItems(cfgTach.answers,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The response is stored before the callback runs, so the callback
								// already sees the updated is_correct flag.
								cfgTach.setResponce(which);
								runnable.run();
							}
						}).show();
	}
}
