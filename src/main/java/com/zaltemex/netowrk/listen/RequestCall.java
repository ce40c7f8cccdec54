package com.zaltemex.netowrk.listen;

/**
 * The caller's side of a request; both methods run on the main thread.
 */
public interface RequestCall<T> {
    void success(T result);

    /**
     * msg is the server's message (or a network error text); errorCode its code, else the HTTP
     * status, else -1.
     */
    void failed(String msg, int errorCode);
}
