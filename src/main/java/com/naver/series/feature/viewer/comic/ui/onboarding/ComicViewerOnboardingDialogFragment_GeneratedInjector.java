/*
 * Entry point installed in the fragment component. Hilt_ComicViewerOnboardingDialogFragment casts
 * its component to this interface and calls the inject method once per instance during attach.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicViewerOnboardingDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComicViewerOnboardingDialogFragment_GeneratedInjector {
  /**
   * Runs member injection on the given dialog fragment instance.
   */
  void injectComicViewerOnboardingDialogFragment(
      ComicViewerOnboardingDialogFragment comicViewerOnboardingDialogFragment);
}
