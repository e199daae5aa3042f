/*
 * Builds EventLNBMenuViewModel for Dagger from a SavedStateHandle, a string-to-service-type mapper
 * and four use cases. create() captures the six providers once; each get() resolves all of them
 * and hands the results to newInstance(), which calls the constructor. Nothing is cached, so every
 * get() yields a new view model, with fresh values from any unscoped provider.
 */
package com.naver.series.event;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.domain.event.usecase.GetEventLNBMenuUseCase;
import com.naver.series.domain.event.usecase.GetEventStoryHiddenNewDotsUseCase;
import com.naver.series.domain.event.usecase.HideEventStoryNewDotUseCase;
import com.naver.series.domain.member.GetUserCurrentServiceTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventLNBMenuViewModel_Factory implements Factory<EventLNBMenuViewModel> {
  /**
   * The fields are assigned once in the constructor and never changed here, even though they are
   * not final.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<GetEventLNBMenuUseCase> getEventLNBMenuUseCaseProvider;

  private Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider;

  private Provider<GetEventStoryHiddenNewDotsUseCase> getEventStoryHiddenNewDotsUseCaseProvider;

  private Provider<HideEventStoryNewDotUseCase> hideEventStoryNewDotUseCaseProvider;

  /**
   * Private: callers go through create(), which takes the providers in the same six-position
   * order.
   */
  private EventLNBMenuViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<GetEventLNBMenuUseCase> getEventLNBMenuUseCaseProvider,
      Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider,
      Provider<GetEventStoryHiddenNewDotsUseCase> getEventStoryHiddenNewDotsUseCaseProvider,
      Provider<HideEventStoryNewDotUseCase> hideEventStoryNewDotUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.getEventLNBMenuUseCaseProvider = getEventLNBMenuUseCaseProvider;
    this.getUserCurrentServiceTypeUseCaseProvider = getUserCurrentServiceTypeUseCaseProvider;
    this.getEventStoryHiddenNewDotsUseCaseProvider = getEventStoryHiddenNewDotsUseCaseProvider;
    this.hideEventStoryNewDotUseCaseProvider = hideEventStoryNewDotUseCaseProvider;
  }

  /**
   * No null checks are made; a null provider fails only later, when get() dereferences it.
   */
  public static EventLNBMenuViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<GetEventLNBMenuUseCase> getEventLNBMenuUseCaseProvider,
      Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider,
      Provider<GetEventStoryHiddenNewDotsUseCase> getEventStoryHiddenNewDotsUseCaseProvider,
      Provider<HideEventStoryNewDotUseCase> hideEventStoryNewDotUseCaseProvider) {
    return new EventLNBMenuViewModel_Factory(savedStateHandleProvider, stringToServiceTypeMapperProvider, getEventLNBMenuUseCaseProvider, getUserCurrentServiceTypeUseCaseProvider, getEventStoryHiddenNewDotsUseCaseProvider, hideEventStoryNewDotUseCaseProvider);
  }

  @Override
  public EventLNBMenuViewModel get() {
    // Resolution order matches the constructor: saved state, mapper, menu use case, service type
    // use case, hidden new-dot use case, hide new-dot use case. If one provider throws, the ones
    // after it are not resolved and no view model is made.
    return newInstance(savedStateHandleProvider.get(), stringToServiceTypeMapperProvider.get(), getEventLNBMenuUseCaseProvider.get(), getUserCurrentServiceTypeUseCaseProvider.get(), getEventStoryHiddenNewDotsUseCaseProvider.get(), hideEventStoryNewDotUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold the six values build the view model without providers; nulls
   * are passed to the constructor unchecked.
   */
  public static EventLNBMenuViewModel newInstance(SavedStateHandle savedStateHandle,
      StringToServiceTypeMapper stringToServiceTypeMapper,
      GetEventLNBMenuUseCase getEventLNBMenuUseCase,
      GetUserCurrentServiceTypeUseCase getUserCurrentServiceTypeUseCase,
      GetEventStoryHiddenNewDotsUseCase getEventStoryHiddenNewDotsUseCase,
      HideEventStoryNewDotUseCase hideEventStoryNewDotUseCase) {
    return new EventLNBMenuViewModel(savedStateHandle, stringToServiceTypeMapper, getEventLNBMenuUseCase, getUserCurrentServiceTypeUseCase, getEventStoryHiddenNewDotsUseCase, hideEventStoryNewDotUseCase);
  }
}
