/*
 * Forwards app lifecycle events to SeriesApplicationLifecycleObserver. ON_STOP calls
 * onAppBackgrounded and ON_START calls onAppForegrounded. A catch-all dispatch (onAny true) and
 * every other event do nothing.
 */
package com.naver.series;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SeriesApplicationLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final SeriesApplicationLifecycleObserver observer;

  SeriesApplicationLifecycleObserver_LifecycleAdapter(SeriesApplicationLifecycleObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // When a MethodCallsLogger is passed, approveCall can refuse a repeat call of this method
      // for the same dispatch. Without a logger the call always happens.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        observer.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        observer.onAppForegrounded();
      }
      return;
    }
  }
}
