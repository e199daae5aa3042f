/*
 * Declares the entry point, installed in the activity component, whose single method injects the
 * dependencies of the ImageExtractActivity instance passed to it.
 */
package com.naver.series.viewer.ui.novel.extract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ImageExtractActivity.class
)
@InstallIn({ActivityComponent.class})
public interface ImageExtractActivity_GeneratedInjector {
  void injectImageExtractActivity(ImageExtractActivity imageExtractActivity);
}
