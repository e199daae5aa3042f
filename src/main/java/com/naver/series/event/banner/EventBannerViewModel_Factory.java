/*
 * Builds EventBannerViewModel instances from a saved-state handle, a string-to-service-type mapper
 * and the event LNB banner list use case. The factory keeps one provider per constructor argument.
 * get resolves all three and passes them to newInstance, which is the only place here that calls
 * the constructor.
 */
package com.naver.series.event.banner;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.domain.event.usecase.GetEventLNBBannerListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventBannerViewModel_Factory implements Factory<EventBannerViewModel> {
  private Provider<SavedStateHandle> handleProvider;

  private Provider<StringToServiceTypeMapper> mapperProvider;

  private Provider<GetEventLNBBannerListUseCase> useCaseProvider;

  public EventBannerViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<StringToServiceTypeMapper> mapperProvider,
      Provider<GetEventLNBBannerListUseCase> useCaseProvider) {
    this.handleProvider = handleProvider;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static EventBannerViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<StringToServiceTypeMapper> mapperProvider,
      Provider<GetEventLNBBannerListUseCase> useCaseProvider) {
    return new EventBannerViewModel_Factory(handleProvider, mapperProvider, useCaseProvider);
  }

  /**
   * Every call resolves the providers afresh and constructs a new view model, so any caching
   * belongs to the caller.
   */
  @Override
  public EventBannerViewModel get() {
    return newInstance(handleProvider.get(), mapperProvider.get(), useCaseProvider.get());
  }

  /**
   * Argument order must match the EventBannerViewModel constructor: handle, mapper, use case.
   */
  public static EventBannerViewModel newInstance(SavedStateHandle handle,
      StringToServiceTypeMapper mapper, GetEventLNBBannerListUseCase useCase) {
    return new EventBannerViewModel(handle, mapper, useCase);
  }
}
