/*
 * Lets the long-press probe ask whether the page has answered, so it stops sending further
 * selection attempts.
 */
package com.naver.epub3.selection;

public interface LongPressResponseNotifier {
    boolean isResponsed();
}
