/*
 * Entry point installed in the fragment component. Hilt_StoryTabFragment casts its component to
 * this type and calls injectStoryTabFragment to fill the fragment's fields.
 */
package com.naver.series.feature.home.storytab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoryTabFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StoryTabFragment_GeneratedInjector {
  void injectStoryTabFragment(StoryTabFragment fragment);
}
