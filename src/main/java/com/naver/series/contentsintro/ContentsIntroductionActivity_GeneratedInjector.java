/*
 * Entry point in the activity component: Hilt_ContentsIntroductionActivity casts its component to
 * this interface and calls injectContentsIntroductionActivity to set the activity's injected
 * field.
 */
package com.naver.series.contentsintro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ContentsIntroductionActivity.class
)
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public interface ContentsIntroductionActivity_GeneratedInjector {
  void injectContentsIntroductionActivity(ContentsIntroductionActivity contentsIntroductionActivity);
}
