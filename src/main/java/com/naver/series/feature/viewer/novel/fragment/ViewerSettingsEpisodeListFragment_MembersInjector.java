package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.data.mapper.viewer.end.ViewerEndMetaVolumeMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsEpisodeListFragment_MembersInjector implements MembersInjector<ViewerSettingsEpisodeListFragment> {
    /**
     * Both setters write fields directly from this package, so the logger and mapper fields must
     * stay non-private. Their names must match these assignments.
     */
    public static void injectClientLogger(ViewerSettingsEpisodeListFragment viewerSettingsEpisodeListFragment, ClientLogger clientLogger) {
        viewerSettingsEpisodeListFragment.clientLogger = clientLogger;
    }

    public static void injectViewerEndMetaVolumeMapper(ViewerSettingsEpisodeListFragment viewerSettingsEpisodeListFragment, ViewerEndMetaVolumeMapper viewerEndMetaVolumeMapper) {
        viewerSettingsEpisodeListFragment.viewerEndMetaVolumeMapper = viewerEndMetaVolumeMapper;
    }
}
