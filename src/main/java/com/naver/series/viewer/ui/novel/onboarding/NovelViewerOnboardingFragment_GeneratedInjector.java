/*
 * Entry point installed in the fragment component; Hilt_NovelViewerOnboardingFragment.inject casts
 * its component to this interface to inject the fragment's fields.
 */
package com.naver.series.viewer.ui.novel.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelViewerOnboardingFragment_GeneratedInjector {
  void injectNovelViewerOnboardingFragment(NovelViewerOnboardingFragment novelViewerOnboardingFragment);
}
