package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegacyViewerEndPromotionDialogFragment_MembersInjector implements MembersInjector<LegacyViewerEndPromotionDialogFragment> {
    /**
     * Assigns the field directly from the same package, so the field in the dialog fragment must
     * stay non-private.
     */
    public static void injectNavigator(LegacyViewerEndPromotionDialogFragment legacyViewerEndPromotionDialogFragment, Navigator navigator) {
        legacyViewerEndPromotionDialogFragment.navigator = navigator;
    }
}
