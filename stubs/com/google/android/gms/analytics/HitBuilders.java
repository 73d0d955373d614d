// Stand-in for Google Analytics v4 HitBuilders: builds hit parameter maps.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the library's, these builders have no HitBuilder base, so set() and the custom dimension
 * setters are absent.
 */
public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("&t", "screenview");
            return m;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> m = new LinkedHashMap<>(Map.of("&t", "event"));

        public EventBuilder setCategory(String category) {
            m.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            m.put("&ea", action);
            return this;
        }

        public EventBuilder setValue(long value) {
            m.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(m);
        }
    }
}
