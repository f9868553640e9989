// Stand-in for Fast Android Networking StringRequestListener: receives a body or an error.
package c.b.e;

public interface c_2 {
    void a(String response);

    void a(c.b.c.a_2 error);
}
