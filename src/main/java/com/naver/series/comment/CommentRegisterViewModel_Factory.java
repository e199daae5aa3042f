/*
 * Dagger factory for CommentRegisterViewModel, whose only dependency is a WriteCommentUseCase. get
 * resolves the use case from its provider at call time and builds a new view model, so nothing is
 * held here beyond the provider.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.WriteCommentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRegisterViewModel_Factory implements Factory<CommentRegisterViewModel> {
  private final Provider<WriteCommentUseCase> writeCommentUseCaseProvider;

  public CommentRegisterViewModel_Factory(
      Provider<WriteCommentUseCase> writeCommentUseCaseProvider) {
    this.writeCommentUseCaseProvider = writeCommentUseCaseProvider;
  }

  @Override
  public CommentRegisterViewModel get() {
    return newInstance(writeCommentUseCaseProvider.get());
  }

  public static CommentRegisterViewModel_Factory create(
      Provider<WriteCommentUseCase> writeCommentUseCaseProvider) {
    return new CommentRegisterViewModel_Factory(writeCommentUseCaseProvider);
  }

  /**
   * Static builder shared with get; it takes an already resolved use case.
   */
  public static CommentRegisterViewModel newInstance(WriteCommentUseCase writeCommentUseCase) {
    return new CommentRegisterViewModel(writeCommentUseCase);
  }
}
