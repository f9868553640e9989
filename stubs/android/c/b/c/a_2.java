// Stand-in for Fast Android Networking ANError: why a request failed.
package c.b.c;

public class a_2 extends Exception {
    /** HTTP status of the failed response, or 0 when none arrived. */
    public final int a;
    /** Body of the failed response, or null. */
    public final String b;

    public a_2(String message, Throwable cause) {
        super(message, cause);
        this.a = 0;
        this.b = null;
    }

    public a_2(String message, int httpCode, String body) {
        super(message);
        this.a = httpCode;
        this.b = body;
    }

    public int getErrorCode() {
        return a;
    }
}
