/*
 * Passes a string result from the web page to the listener given to the constructor, and ignores
 * it when that listener is null.
 */
package com.nhn.android.nbooks.inappwebview;

public class InAppBridgeForNaverBooks {

  public interface IInAppBridgeListener {
    void onCompleted(String param);
  }

  private IInAppBridgeListener listener;
  
  public InAppBridgeForNaverBooks(IInAppBridgeListener listener) {
    this.listener = listener;
  }

  public void onCompleted(String param) {
    if (listener != null)
      listener.onCompleted(param);
  }
}
