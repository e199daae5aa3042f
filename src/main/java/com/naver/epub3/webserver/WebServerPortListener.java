/*
 * Called with the port once the server socket has been bound.
 */
package com.naver.epub3.webserver;

public interface WebServerPortListener {
    void onPortBound(int port);
}
