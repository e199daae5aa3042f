/*
 * Hilt entry point installed in the activity component. The activity's base class casts its
 * component to this type and calls the single method to fill the activity's injected fields.
 */
package com.naver.series.my.setting.developer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeveloperMenuActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeveloperMenuActivity_GeneratedInjector {
  void injectDeveloperMenuActivity(DeveloperMenuActivity developerMenuActivity);
}
