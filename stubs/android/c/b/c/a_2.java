// Stand-in for Fast Android Networking ANError: why a request failed.
package c.b.c;

public class a_2 extends Exception {
    /** HTTP status of the failed response, or 0 when none arrived. */
    public final int a;

    public a_2(String message, Throwable cause) {
        super(message, cause);
        this.a = 0;
    }

    public a_2(String message, int httpCode) {
        super(message);
        this.a = httpCode;
    }
}
