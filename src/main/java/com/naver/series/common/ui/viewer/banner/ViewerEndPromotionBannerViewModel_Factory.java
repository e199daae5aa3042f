/*
 * Builds the promotion banner ViewModel. get pulls a SavePromotionBannerHidingUseCase from its
 * provider and passes it to newInstance. newInstance only calls the constructor, so it also works
 * without a provider.
 */
package com.naver.series.common.ui.viewer.banner;

import com.naver.series.domain.viewer.usecase.banner.SavePromotionBannerHidingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerEndPromotionBannerViewModel_Factory implements Factory<ViewerEndPromotionBannerViewModel> {
    private Provider savePromotionBannerHidingUseCaseProvider;

    @Override // javax.inject.Provider
    public ViewerEndPromotionBannerViewModel get() {
        // The provider is untyped, so the cast decides the type; a wrong binding fails here with
        // ClassCastException.
        return newInstance((SavePromotionBannerHidingUseCase) this.savePromotionBannerHidingUseCaseProvider.get());
    }

    public static ViewerEndPromotionBannerViewModel newInstance(SavePromotionBannerHidingUseCase savePromotionBannerHidingUseCase) {
        return new ViewerEndPromotionBannerViewModel(savePromotionBannerHidingUseCase);
    }
}
