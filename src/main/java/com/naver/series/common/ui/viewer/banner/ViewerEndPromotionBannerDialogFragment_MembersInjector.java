/*
 * Sets the promotion banner dialog fragment's navigator field. injectMembers takes one Navigator
 * from the provider per call and delegates to the static injectNavigator. That method writes the
 * field directly and can be called on its own.
 */
package com.naver.series.common.ui.viewer.banner;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ViewerEndPromotionBannerDialogFragment_MembersInjector implements MembersInjector<ViewerEndPromotionBannerDialogFragment> {
    private final Provider navigatorProvider;

    public ViewerEndPromotionBannerDialogFragment_MembersInjector(Provider navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ViewerEndPromotionBannerDialogFragment viewerEndPromotionBannerDialogFragment) {
        // The raw provider result is cast to Navigator; a provider of another type fails here with
        // ClassCastException.
        injectNavigator(viewerEndPromotionBannerDialogFragment, (Navigator) this.navigatorProvider.get());
    }

    public static void injectNavigator(ViewerEndPromotionBannerDialogFragment viewerEndPromotionBannerDialogFragment, Navigator navigator) {
        // Assigns the package-visible field directly, so the fragment and this class must stay in
        // the same package.
        viewerEndPromotionBannerDialogFragment.navigator = navigator;
    }
}
