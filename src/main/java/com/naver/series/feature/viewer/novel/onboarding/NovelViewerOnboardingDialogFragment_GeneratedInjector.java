/*
 * Entry point installed in the fragment component. The base class casts its component to this
 * interface and calls its single method to inject the onboarding dialog fragment's members.
 */
package com.naver.series.feature.viewer.novel.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerOnboardingDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelViewerOnboardingDialogFragment_GeneratedInjector {
  void injectNovelViewerOnboardingDialogFragment(
      NovelViewerOnboardingDialogFragment novelViewerOnboardingDialogFragment);
}
