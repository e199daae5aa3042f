/*
 * Hilt entry point installed in the activity component. Its single method lets
 * Hilt_ContentsHomePreviewsActivity inject the activity's fields by casting the component to this
 * interface.
 */
package com.naver.series.feature.contents.home.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ContentsHomePreviewsActivity.class
)
@GeneratedEntryPoint
public interface ContentsHomePreviewsActivity_GeneratedInjector {
  void injectContentsHomePreviewsActivity(ContentsHomePreviewsActivity contentsHomePreviewsActivity);
}
