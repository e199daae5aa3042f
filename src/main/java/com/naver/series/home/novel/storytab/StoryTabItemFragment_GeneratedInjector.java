package com.naver.series.home.novel.storytab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoryTabItemFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
/**
 * Generated entry point to inject dependencies into the paired AndroidX Fragment.
 *
 * <p>This entry point is installed in {@link dagger.hilt.android.components.FragmentComponent}.</p>
 */
public interface StoryTabItemFragment_GeneratedInjector {
  // Sets StoryTabItemFragment's injected fields from the fragment component. It is called at most
  // once per instance, through injectFragment.
  void injectStoryTabItemFragment(StoryTabItemFragment storyTabItemFragment);
}
