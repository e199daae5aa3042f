/*
 * Declares an entry point on the fragment-scoped component whose only method asks it to inject a
 * NovelViewerOnboardingDialogFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NovelViewerOnboardingDialogFragment.class)
@GeneratedEntryPoint
public interface NovelViewerOnboardingDialogFragment_GeneratedInjector {
    void injectNovelViewerOnboardingDialogFragment(NovelViewerOnboardingDialogFragment novelViewerOnboardingDialogFragment);
}
