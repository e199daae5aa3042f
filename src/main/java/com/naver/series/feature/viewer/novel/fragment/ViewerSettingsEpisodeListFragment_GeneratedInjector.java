/*
 * Declares an entry point on the fragment-scoped component; its one method has the component
 * inject a ViewerSettingsEpisodeListFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ViewerSettingsEpisodeListFragment.class)
@GeneratedEntryPoint
public interface ViewerSettingsEpisodeListFragment_GeneratedInjector {
    void injectViewerSettingsEpisodeListFragment(ViewerSettingsEpisodeListFragment viewerSettingsEpisodeListFragment);
}
