/*
 * Dagger factory for CommentReplyViewModel, which needs a paged-comments use case plus vote,
 * delete and block-user delegates. Each get resolves all four providers afresh and passes the
 * results to newInstance in constructor order; create and newInstance offer static routes to the
 * factory and to the view model.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentReplyViewModel_Factory implements Factory<CommentReplyViewModel> {
  /**
   * Providers are held rather than instances so each view model built can receive its own
   * dependencies.
   */
  private final Provider<GetLivePagedCommentsUseCase> getLivePagedCommentsUseCaseProvider;

  private final Provider<VoteCommentDelegateImpl> voteCommentDelegateProvider;

  private final Provider<DeleteCommentDelegateImpl> deleteCommentDelegateProvider;

  private final Provider<BlockUserDelegateImpl> blockUserDelegateProvider;

  public CommentReplyViewModel_Factory(
      Provider<GetLivePagedCommentsUseCase> getLivePagedCommentsUseCaseProvider,
      Provider<VoteCommentDelegateImpl> voteCommentDelegateProvider,
      Provider<DeleteCommentDelegateImpl> deleteCommentDelegateProvider,
      Provider<BlockUserDelegateImpl> blockUserDelegateProvider) {
    this.getLivePagedCommentsUseCaseProvider = getLivePagedCommentsUseCaseProvider;
    this.voteCommentDelegateProvider = voteCommentDelegateProvider;
    this.deleteCommentDelegateProvider = deleteCommentDelegateProvider;
    this.blockUserDelegateProvider = blockUserDelegateProvider;
  }

  @Override
  public CommentReplyViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order; a provider
    // that throws stops construction before the later ones run.
    return newInstance(getLivePagedCommentsUseCaseProvider.get(), voteCommentDelegateProvider.get(), deleteCommentDelegateProvider.get(), blockUserDelegateProvider.get());
  }

  public static CommentReplyViewModel_Factory create(
      Provider<GetLivePagedCommentsUseCase> getLivePagedCommentsUseCaseProvider,
      Provider<VoteCommentDelegateImpl> voteCommentDelegateProvider,
      Provider<DeleteCommentDelegateImpl> deleteCommentDelegateProvider,
      Provider<BlockUserDelegateImpl> blockUserDelegateProvider) {
    return new CommentReplyViewModel_Factory(getLivePagedCommentsUseCaseProvider, voteCommentDelegateProvider, deleteCommentDelegateProvider, blockUserDelegateProvider);
  }

  /**
   * Parameter order must match CommentReplyViewModel's constructor; the delegates are passed as
   * the concrete Impl types.
   */
  public static CommentReplyViewModel newInstance(
      GetLivePagedCommentsUseCase getLivePagedCommentsUseCase,
      VoteCommentDelegateImpl voteCommentDelegate, DeleteCommentDelegateImpl deleteCommentDelegate,
      BlockUserDelegateImpl blockUserDelegate) {
    return new CommentReplyViewModel(getLivePagedCommentsUseCase, voteCommentDelegate, deleteCommentDelegate, blockUserDelegate);
  }
}
