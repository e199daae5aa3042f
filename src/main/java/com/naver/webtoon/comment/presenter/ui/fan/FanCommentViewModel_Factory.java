/*
 * Creates FanCommentViewModel instances for the dependency graph. The constructor sets the three
 * Provider fields once. get() draws one value from each, and newInstance passes them to the view
 * model constructor in this order: saved state, fan comment paging use case, then the user use
 * case.
 */
package com.naver.webtoon.comment.presenter.ui.fan;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.usecase.GetFanCommentPagingUseCase;
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FanCommentViewModel_Factory implements Factory<FanCommentViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetFanCommentPagingUseCase> getFanCommentPagingUseCaseProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  public FanCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFanCommentPagingUseCase> getFanCommentPagingUseCaseProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFanCommentPagingUseCaseProvider = getFanCommentPagingUseCaseProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
  }

  @Override
  public FanCommentViewModel get() {
    // Arguments are evaluated left to right, so the Providers are asked in field order. Each call
    // yields a separate view model instance.
    return newInstance(savedStateHandleProvider.get(), getFanCommentPagingUseCaseProvider.get(), getMyUserUseCaseProvider.get());
  }

  public static FanCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      GetFanCommentPagingUseCase getFanCommentPagingUseCase, GetMyUserUseCase getMyUserUseCase) {
    // Being static, newInstance lets a caller that already holds the three dependencies build the
    // view model without going through the Providers.
    return new FanCommentViewModel(savedStateHandle, getFanCommentPagingUseCase, getMyUserUseCase);
  }
}
