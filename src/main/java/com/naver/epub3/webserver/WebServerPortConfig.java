/*
 * Supplies the port the local web server listens on.
 */
package com.naver.epub3.webserver;

public interface WebServerPortConfig {
    int getPort();
}
