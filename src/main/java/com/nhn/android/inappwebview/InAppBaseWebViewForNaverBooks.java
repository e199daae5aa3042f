/*
 * WebView subclass whose three constructors each call init after the base constructor, and init
 * sets the default user agent with the value "series".
 */
package com.nhn.android.inappwebview;

import android.content.Context;
import android.util.AttributeSet;

public class InAppBaseWebViewForNaverBooks extends InAppBaseWebView {

    public InAppBaseWebViewForNaverBooks(Context context,
                                         AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init();
    }

    public InAppBaseWebViewForNaverBooks(Context context,
                                         AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }

    public InAppBaseWebViewForNaverBooks(Context context) {
        super(context);
        
        init();
    }

    /**
     * Called from every constructor, so an override runs before the overriding subclass's own
     * field initialisers have run.
     */
    protected void init() {
        setDefaultUserAgent("series");
    }
}
