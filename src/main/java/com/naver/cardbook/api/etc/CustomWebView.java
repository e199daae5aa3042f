/*
 * Logs each WebView timer pause and resume after calling the superclass; those timers are shared
 * by every WebView in the process.
 */
package com.naver.cardbook.api.etc;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public class CustomWebView extends WebView
{
  public CustomWebView(Context context)
  {
    super(context);
  }

  public void pauseTimers() {
    super.pauseTimers();
    Log.d("ScrollTypeWebView", "pauseTimers");
  }

  public void resumeTimers() {
    super.resumeTimers();
    Log.d("ScrollTypeWebView", "resumeTimers");
  }
}
