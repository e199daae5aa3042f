/*
 * Sets the recommend banner dialog fragment's navigator. injectMembers pulls a Navigator from the
 * provider on each call and passes it to the static injectNavigator, which can also be used
 * directly.
 */
package com.naver.series.common.ui.viewer.banner;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ViewerEndRecommendBannerDialogFragment_MembersInjector implements MembersInjector<ViewerEndRecommendBannerDialogFragment> {
    private Provider navigatorProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(ViewerEndRecommendBannerDialogFragment viewerEndRecommendBannerDialogFragment) {
        // Casts the untyped provider result; a provider of another type throws ClassCastException
        // here.
        injectNavigator(viewerEndRecommendBannerDialogFragment, (Navigator) this.navigatorProvider.get());
    }

    public static void injectNavigator(ViewerEndRecommendBannerDialogFragment viewerEndRecommendBannerDialogFragment, Navigator navigator) {
        // Writes the package-visible field directly, so both classes must share a package.
        viewerEndRecommendBannerDialogFragment.navigator = navigator;
    }
}
