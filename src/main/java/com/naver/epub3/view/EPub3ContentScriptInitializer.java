/*
 * Empty marker interface; EPub3WebViewBridge implements it without adding members.
 */
package com.naver.epub3.view;

public interface EPub3ContentScriptInitializer {

}
