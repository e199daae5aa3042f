package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegacyViewerEndRecommendDialogFragment_MembersInjector implements MembersInjector<LegacyViewerEndRecommendDialogFragment> {
    /**
     * Assigns the field directly from the same package, so the field in the dialog fragment must
     * stay non-private.
     */
    public static void injectNavigator(LegacyViewerEndRecommendDialogFragment legacyViewerEndRecommendDialogFragment, Navigator navigator) {
        legacyViewerEndRecommendDialogFragment.navigator = navigator;
    }
}
