/*
 * Entry point into the fragment component: Hilt_RecommendFeedFragment.inject casts the component
 * to this type and calls its one method to fill the fragment's fields.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecommendFeedFragment.class
)
public interface RecommendFeedFragment_GeneratedInjector {
  void injectRecommendFeedFragment(RecommendFeedFragment recommendFeedFragment);
}
