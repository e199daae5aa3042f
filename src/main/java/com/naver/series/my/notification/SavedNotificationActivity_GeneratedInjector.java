/*
 * Declares a Hilt entry point in the activity component whose single method injects the members of
 * a SavedNotificationActivity.
 */
package com.naver.series.my.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SavedNotificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SavedNotificationActivity_GeneratedInjector {
  /**
   * The activity component implements this method and fills the given activity's injected fields
   * when it is called.
   */
  void injectSavedNotificationActivity(SavedNotificationActivity savedNotificationActivity);
}
