// Stand-in for Glide Preconditions: null checks with a message.
package com.bumptech.glide.util;

public final class Preconditions {
    private Preconditions() {}

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
