/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * a ViewerSettingsEpisodeScrapListFragment's fields; Hilt_ViewerSettingsEpisodeScrapListFragment
 * casts its component to this type.
 */
package com.naver.series.viewer.ui.common.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ViewerSettingsEpisodeScrapListFragment.class
)
public interface ViewerSettingsEpisodeScrapListFragment_GeneratedInjector {
  void injectViewerSettingsEpisodeScrapListFragment(
      ViewerSettingsEpisodeScrapListFragment viewerSettingsEpisodeScrapListFragment);
}
