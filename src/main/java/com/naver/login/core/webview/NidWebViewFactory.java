/*
 * Public class with no fields, methods or behavior.
 */
package com.naver.login.core.webview;

public class NidWebViewFactory {
}
