package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsMemoListFragment_MembersInjector implements MembersInjector<ViewerSettingsMemoListFragment> {
    /**
     * Both setters write fields directly from this package, so the logger and navigator fields
     * must stay non-private.
     */
    public static void injectClientLogger(ViewerSettingsMemoListFragment viewerSettingsMemoListFragment, ClientLogger clientLogger) {
        viewerSettingsMemoListFragment.clientLogger = clientLogger;
    }

    public static void injectNavigator(ViewerSettingsMemoListFragment viewerSettingsMemoListFragment, Navigator navigator) {
        viewerSettingsMemoListFragment.navigator = navigator;
    }
}
