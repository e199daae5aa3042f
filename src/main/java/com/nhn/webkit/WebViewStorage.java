/*
 * Empty class with no fields or methods, so it adds no behavior.
 */
package com.nhn.webkit;

public class WebViewStorage {

}
