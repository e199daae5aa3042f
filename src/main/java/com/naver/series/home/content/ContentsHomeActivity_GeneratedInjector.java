/*
 * Declares the entry point through which the activity component injects a ContentsHomeActivity;
 * Hilt_ContentsHomeActivity casts its component to this type.
 */
package com.naver.series.home.content;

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
  void injectContentsHomeActivity(ContentsHomeActivity arg0);
}
