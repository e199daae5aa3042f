/*
 * Declares the hook through which Hilt's singleton component fills the injected fields of a
 * DownloadNotificationBroadCastReceiver.
 */
package com.naver.series.download;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated in the com.naver.series.download package
 */
@OriginatingElement(
    topLevelClass = DownloadNotificationBroadCastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public interface DownloadNotificationBroadCastReceiver_GeneratedInjector {
  // The component implements this method, and a receiver passed to it gets its fields set from
  // bindings in SingletonComponent.
  void injectDownloadNotificationBroadCastReceiver(
      DownloadNotificationBroadCastReceiver downloadNotificationBroadCastReceiver);
}
