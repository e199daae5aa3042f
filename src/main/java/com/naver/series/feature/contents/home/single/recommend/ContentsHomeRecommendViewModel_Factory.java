/*
 * Creates ContentsHomeRecommendViewModel instances from four providers. create or the constructor
 * stores the providers, and get resolves each one and passes the values to newInstance, which
 * calls the view model constructor in the same argument order. The SavedStateHandle provider gives
 * the view model its saved state. The recommend use case, the item UI state mapper and the terms
 * agreement cache use case supply the data and its mapping. Each get builds a new view model, and
 * only the providers are shared between calls.
 */
package com.naver.series.feature.contents.home.single.recommend;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.contents.home.ListenRecommendUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeRecommendViewModel_Factory implements Factory<ContentsHomeRecommendViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenRecommendUseCase> listenRecommendUseCaseProvider;

  private Provider<RecommendItemUiStateMapper> recommendItemUiStateMapperProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  /**
   * Keeps the providers rather than their values, so no dependency is resolved until get runs.
   */
  public ContentsHomeRecommendViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenRecommendUseCase> listenRecommendUseCaseProvider,
      Provider<RecommendItemUiStateMapper> recommendItemUiStateMapperProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenRecommendUseCaseProvider = listenRecommendUseCaseProvider;
    this.recommendItemUiStateMapperProvider = recommendItemUiStateMapperProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so callers can use either one.
   */
  public static ContentsHomeRecommendViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenRecommendUseCase> listenRecommendUseCaseProvider,
      Provider<RecommendItemUiStateMapper> recommendItemUiStateMapperProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider) {
    return new ContentsHomeRecommendViewModel_Factory(savedStateHandleProvider, listenRecommendUseCaseProvider, recommendItemUiStateMapperProvider, getUserTermsAgreementCacheUseCaseProvider);
  }

  @Override
  public ContentsHomeRecommendViewModel get() {
    // Providers are resolved left to right. Whether repeated calls share dependency instances
    // depends on each provider's scope, but the view model itself is new on every call.
    return newInstance(savedStateHandleProvider.get(), listenRecommendUseCaseProvider.get(), recommendItemUiStateMapperProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get());
  }

  /**
   * Builds the view model directly from ready values and skips the providers.
   */
  public static ContentsHomeRecommendViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenRecommendUseCase listenRecommendUseCase,
      RecommendItemUiStateMapper recommendItemUiStateMapper,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase) {
    return new ContentsHomeRecommendViewModel(savedStateHandle, listenRecommendUseCase, recommendItemUiStateMapper, getUserTermsAgreementCacheUseCase);
  }
}
