/*
 * Dagger factory for DeleteCommentDelegateImpl: get takes a DeleteCommentUseCase from the stored
 * provider and wraps it in a new delegate each time. CommentReplyViewModel_Factory asks for
 * providers of this delegate type.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.DeleteCommentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteCommentDelegateImpl_Factory implements Factory<DeleteCommentDelegateImpl> {
  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  public DeleteCommentDelegateImpl_Factory(
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider) {
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
  }

  @Override
  public DeleteCommentDelegateImpl get() {
    // No caching here; any sharing of the use case depends on its provider's binding.
    return newInstance(deleteCommentUseCaseProvider.get());
  }

  public static DeleteCommentDelegateImpl_Factory create(
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider) {
    return new DeleteCommentDelegateImpl_Factory(deleteCommentUseCaseProvider);
  }

  /**
   * Static builder for when the use case is already resolved.
   */
  public static DeleteCommentDelegateImpl newInstance(
      DeleteCommentUseCase deleteCommentUseCase) {
    return new DeleteCommentDelegateImpl(deleteCommentUseCase);
  }
}
