/*
 * Entry point on the activity component; Hilt_MyActivity casts its component to this interface and
 * calls injectMyActivity once to fill MyActivity's fields.
 */
package com.naver.series.feature.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyActivity_GeneratedInjector {
  void injectMyActivity(MyActivity myActivity);
}
