/*
 * Entry point installed in the activity component; Hilt_NonSerialContentsActivity casts its
 * component to this interface and calls the single method to inject a NonSerialContentsActivity's
 * fields.
 */
package com.naver.series.nonserial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NonSerialContentsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NonSerialContentsActivity_GeneratedInjector {
  void injectNonSerialContentsActivity(NonSerialContentsActivity nonSerialContentsActivity);
}
