/*
 * Entry point installed in the fragment component. Hilt_NovelViewerSettingsInReadModeFragment
 * casts its component to this type and calls the single method to inject itself when attached.
 */
package com.naver.series.viewer.ui.novel.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerSettingsInReadModeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelViewerSettingsInReadModeFragment_GeneratedInjector {
  void injectNovelViewerSettingsInReadModeFragment(
      NovelViewerSettingsInReadModeFragment novelViewerSettingsInReadModeFragment);
}
