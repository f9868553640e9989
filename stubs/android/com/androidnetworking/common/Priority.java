// Stand-in for Fast Android Networking Priority: the priority a request is queued with.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
