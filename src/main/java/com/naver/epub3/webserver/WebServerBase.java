/*
 * Declares an abstract class with no fields or methods.
 */
package com.naver.epub3.webserver;

public abstract class WebServerBase {
}
