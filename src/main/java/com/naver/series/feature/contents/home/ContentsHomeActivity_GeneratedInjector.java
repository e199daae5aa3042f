/*
 * Declares the injection method that Hilt's activity component implements, which
 * ContentsHomeActivity's base class calls to fill the activity's injected fields.
 */
package com.naver.series.feature.contents.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentsHomeActivity_GeneratedInjector {
  /**
   * Assigns every injectable field of the given activity from the activity component's bindings.
   */
  void injectContentsHomeActivity(ContentsHomeActivity contentsHomeActivity);
}
