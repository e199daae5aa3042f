package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsScrapListFragment_MembersInjector implements MembersInjector<ViewerSettingsScrapListFragment> {
    /**
     * Writes the field directly from this package, so the logger field in the fragment must stay
     * non-private.
     */
    public static void injectClientLogger(ViewerSettingsScrapListFragment viewerSettingsScrapListFragment, ClientLogger clientLogger) {
        viewerSettingsScrapListFragment.clientLogger = clientLogger;
    }
}
