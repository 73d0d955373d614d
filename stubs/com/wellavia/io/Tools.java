// Stand-in for the com.wellavia.io helpers: reads a whole stream as UTF-8 text.
package com.wellavia.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Tools {
    public static String is2string(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
