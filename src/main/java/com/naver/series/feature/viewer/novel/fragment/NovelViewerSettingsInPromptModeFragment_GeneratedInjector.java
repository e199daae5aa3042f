/*
 * Declares a fragment-component entry point whose method injects the dependencies of a
 * NovelViewerSettingsInPromptModeFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NovelViewerSettingsInPromptModeFragment.class)
@GeneratedEntryPoint
public interface NovelViewerSettingsInPromptModeFragment_GeneratedInjector {
    void injectNovelViewerSettingsInPromptModeFragment(NovelViewerSettingsInPromptModeFragment novelViewerSettingsInPromptModeFragment);
}
