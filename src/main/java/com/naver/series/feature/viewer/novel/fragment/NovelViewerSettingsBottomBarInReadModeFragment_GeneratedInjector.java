/*
 * Declares an entry point installed in the fragment component through which it injects a
 * NovelViewerSettingsBottomBarInReadModeFragment's fields.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NovelViewerSettingsBottomBarInReadModeFragment.class)
@GeneratedEntryPoint
public interface NovelViewerSettingsBottomBarInReadModeFragment_GeneratedInjector {
    void injectNovelViewerSettingsBottomBarInReadModeFragment(NovelViewerSettingsBottomBarInReadModeFragment novelViewerSettingsBottomBarInReadModeFragment);
}
