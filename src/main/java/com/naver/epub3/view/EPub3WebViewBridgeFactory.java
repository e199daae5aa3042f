/*
 * Creates the bridge for a given EPub3WebView; EPub3WebView calls it from its own constructor.
 */
package com.naver.epub3.view;

public interface EPub3WebViewBridgeFactory {

	EPub3WebViewBridge createBridge(EPub3WebView epub3WebView);

}
