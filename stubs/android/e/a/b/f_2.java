// Stand-in for Kotlin Intrinsics' parameter null check, whose one-argument thrower the stdlib keeps private: throws for a null non-null parameter.
package e.a.b;

public final class f_2 {
    private f_2() {
    }

    /** Throws the NullPointerException for a non-null parameter that was given null. */
    public static void a(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
