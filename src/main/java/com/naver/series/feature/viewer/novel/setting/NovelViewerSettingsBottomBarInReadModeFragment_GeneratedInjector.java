/*
 * Entry point in the fragment component. The bottom-bar fragment's base class casts its component
 * to this type and calls the single method to fill the fragment's injected fields.
 */
package com.naver.series.feature.viewer.novel.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerSettingsBottomBarInReadModeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelViewerSettingsBottomBarInReadModeFragment_GeneratedInjector {
  void injectNovelViewerSettingsBottomBarInReadModeFragment(
      NovelViewerSettingsBottomBarInReadModeFragment novelViewerSettingsBottomBarInReadModeFragment);
}
