// Stand-in for the Facebook SDK Sharer: only its (empty) share Result.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
