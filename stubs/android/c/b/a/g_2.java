// Stand-in for Fast Android Networking ANRequest: a GET request built from its builder.
package c.b.a;

public class g_2<T> {
    /** The address to GET. */
    public final String b;
    /** Queue priority. */
    public final k a;
    /** Caller's tag. */
    public final Object d;
    /** How the body is delivered; STRING goes to A. */
    public m i;
    /** Receives the body as a string, or the error. */
    public c.b.e.c_2 A;

    public g_2(a_2<T> builder) {
        this.b = builder.b;
        this.a = builder.a != null ? builder.a : k.MEDIUM;
        this.d = builder.d;
    }

    /** Builder for a GET request. */
    public static class a_2<T> {
        /** The address to GET. */
        public final String b;
        /** Queue priority. */
        public k a = k.MEDIUM;
        /** Caller's tag. */
        public Object d;

        public a_2(String url) {
            this.b = url;
        }
    }
}
