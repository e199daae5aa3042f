/*
 * Builds GiftBoxViewModel instances for Dagger and Hilt from nine dependency providers. The
 * constructor or the static create method stores the providers. Each call to get resolves every
 * provider once and passes the nine results, in a fixed order, to newInstance, which calls the
 * view model constructor. Nothing is cached here, so each get call returns a separate view model.
 */
package com.naver.series.feature.freebox.giftbox;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase;
import com.naver.series.domain.freebox.GetFreeBoxComponentsUseCase;
import com.naver.series.domain.freebox.GetFreeBoxNoticeUseCase;
import com.naver.series.domain.freebox.giftbox.ListenGiftBoxPagingUseCase;
import com.naver.series.domain.freebox.giftbox.ReceiveGiftUseCase;
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations carry no values, matching a binding with no scope and no
 * qualifier; get keeps no cache and builds a fresh object on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftBoxViewModel_Factory implements Factory<GiftBoxViewModel> {
  /**
   * Each field holds a Provider instead of the dependency itself, so a dependency is looked up
   * only when get runs, not when the factory is built.
   */
  private Provider<ListenGiftBoxPagingUseCase> listenGiftBoxPagingUseCaseProvider;

  private Provider<ReceiveGiftUseCase> receiveGiftUseCaseProvider;

  private Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<FreeBoxTabHeaderUiStateMapper> freeBoxTabHeaderUiStateMapperProvider;

  private Provider<GetFreeBoxComponentsUseCase> getFreeBoxComponentsUseCaseProvider;

  private Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider;

  private Provider<GetFreeBoxNoticeUseCase> getFreeBoxNoticeUseCaseProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider fails
   * only when get dereferences it.
   */
  public GiftBoxViewModel_Factory(
      Provider<ListenGiftBoxPagingUseCase> listenGiftBoxPagingUseCaseProvider,
      Provider<ReceiveGiftUseCase> receiveGiftUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FreeBoxTabHeaderUiStateMapper> freeBoxTabHeaderUiStateMapperProvider,
      Provider<GetFreeBoxComponentsUseCase> getFreeBoxComponentsUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetFreeBoxNoticeUseCase> getFreeBoxNoticeUseCaseProvider) {
    this.listenGiftBoxPagingUseCaseProvider = listenGiftBoxPagingUseCaseProvider;
    this.receiveGiftUseCaseProvider = receiveGiftUseCaseProvider;
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.freeBoxTabHeaderUiStateMapperProvider = freeBoxTabHeaderUiStateMapperProvider;
    this.getFreeBoxComponentsUseCaseProvider = getFreeBoxComponentsUseCaseProvider;
    this.getCurrentTimeUseCaseProvider = getCurrentTimeUseCaseProvider;
    this.getFreeBoxNoticeUseCaseProvider = getFreeBoxNoticeUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order and returns a
   * new factory on each call.
   */
  public static GiftBoxViewModel_Factory create(
      Provider<ListenGiftBoxPagingUseCase> listenGiftBoxPagingUseCaseProvider,
      Provider<ReceiveGiftUseCase> receiveGiftUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FreeBoxTabHeaderUiStateMapper> freeBoxTabHeaderUiStateMapperProvider,
      Provider<GetFreeBoxComponentsUseCase> getFreeBoxComponentsUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetFreeBoxNoticeUseCase> getFreeBoxNoticeUseCaseProvider) {
    return new GiftBoxViewModel_Factory(listenGiftBoxPagingUseCaseProvider, receiveGiftUseCaseProvider, getInduceRatingPropertiesUseCaseProvider, updateLastInduceRatingTimeUseCaseProvider, savedStateHandleProvider, freeBoxTabHeaderUiStateMapperProvider, getFreeBoxComponentsUseCaseProvider, getCurrentTimeUseCaseProvider, getFreeBoxNoticeUseCaseProvider);
  }

  @Override
  public GiftBoxViewModel get() {
    // Java evaluates the nine get calls left to right, so every dependency is obtained in
    // parameter order before the view model constructor runs.
    return newInstance(listenGiftBoxPagingUseCaseProvider.get(), receiveGiftUseCaseProvider.get(), getInduceRatingPropertiesUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), savedStateHandleProvider.get(), freeBoxTabHeaderUiStateMapperProvider.get(), getFreeBoxComponentsUseCaseProvider.get(), getCurrentTimeUseCaseProvider.get(), getFreeBoxNoticeUseCaseProvider.get());
  }

  /**
   * Builds the view model from dependencies that are already resolved, so a caller holding the
   * objects can skip the providers; it forwards its arguments to the constructor unchanged and in
   * the same order.
   */
  public static GiftBoxViewModel newInstance(ListenGiftBoxPagingUseCase listenGiftBoxPagingUseCase,
      ReceiveGiftUseCase receiveGiftUseCase,
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      SavedStateHandle savedStateHandle, FreeBoxTabHeaderUiStateMapper freeBoxTabHeaderUiStateMapper,
      GetFreeBoxComponentsUseCase getFreeBoxComponentsUseCase,
      GetCurrentTimeUseCase getCurrentTimeUseCase, GetFreeBoxNoticeUseCase getFreeBoxNoticeUseCase) {
    return new GiftBoxViewModel(listenGiftBoxPagingUseCase, receiveGiftUseCase, getInduceRatingPropertiesUseCase, updateLastInduceRatingTimeUseCase, savedStateHandle, freeBoxTabHeaderUiStateMapper, getFreeBoxComponentsUseCase, getCurrentTimeUseCase, getFreeBoxNoticeUseCase);
  }
}
