/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package com.nhn.webkit;

public interface WebViewTouchJSInterface {
}
