/*
 * Entry-point interface installed in the singleton component; the receiver base class casts its
 * component to this type and calls the one method to fill the receiver's fields.
 */
package com.naver.series.common.download.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadNotificationBroadCastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DownloadNotificationBroadCastReceiver_GeneratedInjector {
  void injectDownloadNotificationBroadCastReceiver(
      DownloadNotificationBroadCastReceiver downloadNotificationBroadCastReceiver);
}
