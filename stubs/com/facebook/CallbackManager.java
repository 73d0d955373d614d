// Stand-in for the Facebook SDK CallbackManager: routes activity results to handlers by request code.
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** Plain implementation; handlers receive (resultCode, data). */
    final class Impl implements CallbackManager {
        private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

        public void register(int requestCode, BiConsumer<Integer, Intent> handler) {
            handlers.put(requestCode, handler);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
            if (handler == null) {
                return false;
            }
            // Returns true whenever a handler exists, while the SDK returns whatever its
            // registered callback returns.
            handler.accept(resultCode, data);
            return true;
        }
    }
}
