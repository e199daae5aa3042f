/*
 * Builds FreeBoxTabViewModel instances for dependency injection. The seven providers it holds
 * cover the SavedStateHandle, the contents listener, two UI-state mappers, the components and
 * notice use cases and the current-time use case. create or the constructor stores the providers.
 * get resolves all seven and passes them to newInstance, which calls the view model constructor.
 * Nothing is cached, so each get call yields a new view model.
 */
package com.naver.series.feature.freebox;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase;
import com.naver.series.domain.freebox.GetFreeBoxComponentsUseCase;
import com.naver.series.domain.freebox.GetFreeBoxNoticeUseCase;
import com.naver.series.domain.freebox.ListenFreeBoxContentsUseCase;
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiStateMapper;
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeBoxTabViewModel_Factory implements Factory<FreeBoxTabViewModel> {
  /**
   * The provider fields are not final, but nothing outside the constructor assigns them.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenFreeBoxContentsUseCase> listenContentsUseCaseProvider;

  private Provider<FreeBoxContentsUiStateMapper> contentsUiStateMapperProvider;

  private Provider<FreeBoxTabHeaderUiStateMapper> tabHeaderUiStateMapperProvider;

  private Provider<GetFreeBoxComponentsUseCase> getComponentsUseCaseProvider;

  private Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider;

  private Provider<GetFreeBoxNoticeUseCase> getNoticeUseCaseProvider;

  /**
   * The parameter order must match newInstance and the FreeBoxTabViewModel constructor. Swapping
   * two providers of the same type would compile and then wire the wrong dependency.
   */
  public FreeBoxTabViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenFreeBoxContentsUseCase> listenContentsUseCaseProvider,
      Provider<FreeBoxContentsUiStateMapper> contentsUiStateMapperProvider,
      Provider<FreeBoxTabHeaderUiStateMapper> tabHeaderUiStateMapperProvider,
      Provider<GetFreeBoxComponentsUseCase> getComponentsUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetFreeBoxNoticeUseCase> getNoticeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenContentsUseCaseProvider = listenContentsUseCaseProvider;
    this.contentsUiStateMapperProvider = contentsUiStateMapperProvider;
    this.tabHeaderUiStateMapperProvider = tabHeaderUiStateMapperProvider;
    this.getComponentsUseCaseProvider = getComponentsUseCaseProvider;
    this.getCurrentTimeUseCaseProvider = getCurrentTimeUseCaseProvider;
    this.getNoticeUseCaseProvider = getNoticeUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on each call.
   */
  public static FreeBoxTabViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenFreeBoxContentsUseCase> listenContentsUseCaseProvider,
      Provider<FreeBoxContentsUiStateMapper> contentsUiStateMapperProvider,
      Provider<FreeBoxTabHeaderUiStateMapper> tabHeaderUiStateMapperProvider,
      Provider<GetFreeBoxComponentsUseCase> getComponentsUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetFreeBoxNoticeUseCase> getNoticeUseCaseProvider) {
    return new FreeBoxTabViewModel_Factory(savedStateHandleProvider, listenContentsUseCaseProvider, contentsUiStateMapperProvider, tabHeaderUiStateMapperProvider, getComponentsUseCaseProvider, getCurrentTimeUseCaseProvider, getNoticeUseCaseProvider);
  }

  @Override
  public FreeBoxTabViewModel get() {
    // All seven providers are asked in constructor-parameter order on every call, so each view
    // model gets whatever values the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), listenContentsUseCaseProvider.get(), contentsUiStateMapperProvider.get(), tabHeaderUiStateMapperProvider.get(), getComponentsUseCaseProvider.get(), getCurrentTimeUseCaseProvider.get(), getNoticeUseCaseProvider.get());
  }

  /**
   * Builds the view model from already-resolved values with no providers involved, so the
   * dependencies can be supplied directly.
   */
  public static FreeBoxTabViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenFreeBoxContentsUseCase listenContentsUseCase,
      FreeBoxContentsUiStateMapper contentsUiStateMapper,
      FreeBoxTabHeaderUiStateMapper tabHeaderUiStateMapper,
      GetFreeBoxComponentsUseCase getComponentsUseCase,
      GetCurrentTimeUseCase getCurrentTimeUseCase, GetFreeBoxNoticeUseCase getNoticeUseCase) {
    return new FreeBoxTabViewModel(savedStateHandle, listenContentsUseCase, contentsUiStateMapper, tabHeaderUiStateMapper, getComponentsUseCase, getCurrentTimeUseCase, getNoticeUseCase);
  }
}
