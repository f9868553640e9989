// Stand-in for Fast Android Networking Priority: the priority a request is queued with.
package c.b.a;

public enum k {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
