/*
 * Entry-point interface installed in the activity component; Hilt_ContentsCollectionActivity casts
 * its generated component to this type and calls the method to fill the activity's injected
 * fields.
 */
package com.naver.series.home.collection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentsCollectionActivity_GeneratedInjector {
  void injectContentsCollectionActivity(ContentsCollectionActivity contentsCollectionActivity);
}
