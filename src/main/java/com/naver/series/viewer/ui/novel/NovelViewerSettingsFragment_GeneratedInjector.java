/*
 * Entry point installed in the fragment component; callers cast that component to this interface
 * to inject a NovelViewerSettingsFragment's fields.
 */
package com.naver.series.viewer.ui.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelViewerSettingsFragment_GeneratedInjector {
  void injectNovelViewerSettingsFragment(NovelViewerSettingsFragment novelViewerSettingsFragment);
}
