// Stand-in for Fast Android Networking ResponseType: how a response body is handed back.
package c.b.a;

public enum m {
    STRING,
    JSON_OBJECT,
    JSON_ARRAY
}
