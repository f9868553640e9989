// Stand-in for Fast Android Networking ResponseType: how a response body is handed back.
package com.androidnetworking.common;

public enum ResponseType {
    STRING,
    JSON_OBJECT,
    JSON_ARRAY
}
