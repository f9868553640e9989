// Stand-in for Kotlin Intrinsics (parameter null check, areEqual): throws for a null non-null parameter; null-safe equality.
package e.a.b;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    private f_2() {
    }

    /** Throws the NullPointerException for a non-null parameter that was given null. */
    public static void a(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
