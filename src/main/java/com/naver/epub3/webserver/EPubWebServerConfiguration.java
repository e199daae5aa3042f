/*
 * Stores the port reported by onPortBound and returns it from getPort; it is 0 until then.
 */
package com.naver.epub3.webserver;

public class EPubWebServerConfiguration implements WebServerPortConfig, WebServerPortListener {

    private int port = 0;

    @Override public int getPort() {
        return port;
    }

    @Override public void onPortBound(int p) {
        port = p;
    }

}
