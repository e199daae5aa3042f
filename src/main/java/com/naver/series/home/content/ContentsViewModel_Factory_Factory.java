/*
 * Builds ContentsViewModel.Factory objects that combine per-call arguments (home type, menu,
 * served day number, day of week) with dependencies taken from three providers. The builder
 * implementation calls get. get pulls a header use case, a contents use case and a mapper, then
 * newInstance passes all seven values to the Factory constructor in that order.
 */
package com.naver.series.home.content;

import com.naver.series.domain.contents.GetContentsHomeDataUseCase;
import com.naver.series.domain.contents.GetHeaderContentsHomeDataUseCase;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.model.home.HomeMenu;
import com.naver.series.home.content.uistate.ContentsHomeItemUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsViewModel_Factory_Factory {
  private final Provider<GetHeaderContentsHomeDataUseCase> headerDataUseCaseProvider;

  private final Provider<GetContentsHomeDataUseCase> contentsDataUseCaseProvider;

  private final Provider<ContentsHomeItemUiStateMapper> mapperProvider;

  public ContentsViewModel_Factory_Factory(
      Provider<GetHeaderContentsHomeDataUseCase> headerDataUseCaseProvider,
      Provider<GetContentsHomeDataUseCase> contentsDataUseCaseProvider,
      Provider<ContentsHomeItemUiStateMapper> mapperProvider) {
    this.headerDataUseCaseProvider = headerDataUseCaseProvider;
    this.contentsDataUseCaseProvider = contentsDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * dailyServedDayNo is a boxed Integer and may be null, while currentDayOfWeek is a primitive
   * int; both pass through unchanged, with no range checks.
   */
  public ContentsViewModel.Factory get(ServiceType homeType, HomeMenu homeMenu,
      Integer dailyServedDayNo, int currentDayOfWeek) {
    // Each call asks all three providers again, so two factories share use case instances only if
    // those providers return the same object.
    return newInstance(homeType, homeMenu, dailyServedDayNo, currentDayOfWeek, headerDataUseCaseProvider.get(), contentsDataUseCaseProvider.get(), mapperProvider.get());
  }

  public static ContentsViewModel_Factory_Factory create(
      Provider<GetHeaderContentsHomeDataUseCase> headerDataUseCaseProvider,
      Provider<GetContentsHomeDataUseCase> contentsDataUseCaseProvider,
      Provider<ContentsHomeItemUiStateMapper> mapperProvider) {
    return new ContentsViewModel_Factory_Factory(headerDataUseCaseProvider, contentsDataUseCaseProvider, mapperProvider);
  }

  public static ContentsViewModel.Factory newInstance(ServiceType homeType, HomeMenu homeMenu,
      Integer dailyServedDayNo, int currentDayOfWeek,
      GetHeaderContentsHomeDataUseCase headerDataUseCase,
      GetContentsHomeDataUseCase contentsDataUseCase, ContentsHomeItemUiStateMapper mapper) {
    // Callers that already hold every dependency can call this directly and skip the providers.
    return new ContentsViewModel.Factory(homeType, homeMenu, dailyServedDayNo, currentDayOfWeek, headerDataUseCase, contentsDataUseCase, mapper);
  }
}
