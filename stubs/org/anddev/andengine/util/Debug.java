// Stand-in for the AndEngine GLES1 API (not served by any registry here): draws nothing; keeps the state the game reads.
package org.anddev.andengine.util;

import android.util.Log;

public final class Debug {
    private Debug() {
    }

    public static void e(Throwable pThrowable) {
        Log.e("AndEngine", String.valueOf(pThrowable), pThrowable);
    }
}
