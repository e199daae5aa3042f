/*
 * Receives a ContentClientHandler when its connection starts and when it ends.
 */
package com.naver.epub3.webserver;

public interface ClientLifeListener {
    void onClientDisconnected(ContentClientHandler client);
    void onClientConnected(ContentClientHandler client);
}
