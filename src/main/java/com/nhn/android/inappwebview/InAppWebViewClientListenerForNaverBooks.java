/*
 * Page loading listener that also lets the page ask its host to exit, optionally with a result
 * code.
 */
package com.nhn.android.inappwebview;

import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;

public interface InAppWebViewClientListenerForNaverBooks extends OnPageLoadingListener {

    /**
     * 엑스 종료
     */
    public void doExit();

    /**
     * 엑스 종료
     */
    public void doExit(int resultCode);

}
