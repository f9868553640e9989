// Stand-in for Fast Android Networking ANRequest: a GET request built from its builder.
package com.androidnetworking.common;

import com.androidnetworking.interfaces.StringRequestListener;

public class ANRequest<T> {
    /** The address to GET. */
    public final String mUrl;
    /** Queue priority. */
    public final Priority mPriority;
    /** Caller's tag. */
    public final Object mTag;
    /** How the body is delivered; STRING goes to mStringRequestListener. */
    public ResponseType mResponseType;
    /** Receives the body as a string, or the error. */
    public StringRequestListener mStringRequestListener;

    public ANRequest(GetRequestBuilder<T> builder) {
        this.mUrl = builder.mUrl;
        this.mPriority = builder.mPriority != null ? builder.mPriority : Priority.MEDIUM;
        this.mTag = builder.mTag;
    }

    /** Builder for a GET request. */
    public static class GetRequestBuilder<T> {
        /** The address to GET. */
        public final String mUrl;
        /** Queue priority. */
        public Priority mPriority = Priority.MEDIUM;
        /** Caller's tag. */
        public Object mTag;

        public GetRequestBuilder(String url) {
            this.mUrl = url;
        }
    }
}
