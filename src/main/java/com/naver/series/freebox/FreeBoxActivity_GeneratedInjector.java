/*
 * Hilt entry point in the activity component. Hilt_FreeBoxActivity casts its component to this
 * interface and calls the method to fill FreeBoxActivity's injected members.
 */
package com.naver.series.freebox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeBoxActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FreeBoxActivity_GeneratedInjector {
  void injectFreeBoxActivity(FreeBoxActivity freeBoxActivity);
}
