/*
 * An entry point installed in the activity component. Hilt_SavedNotificationActivity.inject casts
 * the component to it to fill the activity's fields.
 */
package com.naver.series.feature.savednotification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SavedNotificationActivity.class
)
public interface SavedNotificationActivity_GeneratedInjector {
  void injectSavedNotificationActivity(SavedNotificationActivity savedNotificationActivity);
}
