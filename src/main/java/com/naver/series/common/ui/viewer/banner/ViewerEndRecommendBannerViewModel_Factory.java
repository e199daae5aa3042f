/*
 * Builds the recommend banner ViewModel from two use cases. get pulls one of each from its
 * providers and hands them to newInstance, which only calls the constructor. newInstance can
 * therefore also be used on its own.
 */
package com.naver.series.common.ui.viewer.banner;

import com.naver.series.domain.viewer.usecase.banner.IssueRecommendBannerPassUseCase;
import com.naver.series.domain.viewer.usecase.banner.SaveRecommendBannerHidingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerEndRecommendBannerViewModel_Factory implements Factory<ViewerEndRecommendBannerViewModel> {
    private Provider issueRecommendBannerPassUseCaseProvider;
    private Provider saveRecommendBannerHidingUseCaseProvider;

    @Override // javax.inject.Provider
    public ViewerEndRecommendBannerViewModel get() {
        // The constructor takes the hiding use case first and the pass use case second, the
        // reverse of the field order above. Swapping the arguments would not compile, since their
        // types differ.
        return newInstance((SaveRecommendBannerHidingUseCase) this.saveRecommendBannerHidingUseCaseProvider.get(), (IssueRecommendBannerPassUseCase) this.issueRecommendBannerPassUseCaseProvider.get());
    }

    public static ViewerEndRecommendBannerViewModel newInstance(SaveRecommendBannerHidingUseCase saveRecommendBannerHidingUseCase, IssueRecommendBannerPassUseCase issueRecommendBannerPassUseCase) {
        return new ViewerEndRecommendBannerViewModel(saveRecommendBannerHidingUseCase, issueRecommendBannerPassUseCase);
    }
}
