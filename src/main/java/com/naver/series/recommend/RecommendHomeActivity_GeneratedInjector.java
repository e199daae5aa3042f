/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * RecommendHomeActivity gets its members injected.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecommendHomeActivity.class
)
@GeneratedEntryPoint
public interface RecommendHomeActivity_GeneratedInjector {
  void injectRecommendHomeActivity(RecommendHomeActivity recommendHomeActivity);
}
