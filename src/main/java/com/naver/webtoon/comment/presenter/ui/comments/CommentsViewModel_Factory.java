/*
 * Creates CommentsViewModel instances for the dependency graph. The constructor keeps one Provider
 * per dependency, and get() asks each Provider for a value. newInstance then passes those values
 * to the view model constructor in the same order.
 */
package com.naver.webtoon.comment.presenter.ui.comments;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.usecase.GetCommentCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetCommentCountUseCase> getCommentCountUseCaseProvider;

  public CommentsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCommentCountUseCase> getCommentCountUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCommentCountUseCaseProvider = getCommentCountUseCaseProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Every call builds a new view model. Whether the SavedStateHandle and the use case are fresh
    // or shared is up to the Providers that supply them.
    return newInstance(savedStateHandleProvider.get(), getCommentCountUseCaseProvider.get());
  }

  public static CommentsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCommentCountUseCase getCommentCountUseCase) {
    return new CommentsViewModel(savedStateHandle, getCommentCountUseCase);
  }
}
