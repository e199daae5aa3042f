/*
 * Entry point in the activity component through which Hilt_NotificationActionDelegatorActivity
 * injects the activity; its single method receives the instance to fill.
 */
package com.naver.series.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NotificationActionDelegatorActivity.class
)
@GeneratedEntryPoint
public interface NotificationActionDelegatorActivity_GeneratedInjector {
  void injectNotificationActionDelegatorActivity(NotificationActionDelegatorActivity notificationActionDelegatorActivity);
}
