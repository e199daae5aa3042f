/*
 * Builds VoteCommentDelegateImpl from a VoteCommentUseCase obtained through a Provider. get asks
 * the provider each time it is called and passes the result to newInstance, which calls the
 * constructor; create only wraps the provider.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.VoteCommentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoteCommentDelegateImpl_Factory implements Factory<VoteCommentDelegateImpl> {
  private final Provider<VoteCommentUseCase> voteUseCaseProvider;

  public VoteCommentDelegateImpl_Factory(Provider<VoteCommentUseCase> voteUseCaseProvider) {
    this.voteUseCaseProvider = voteUseCaseProvider;
  }

  @Override
  public VoteCommentDelegateImpl get() {
    // A new delegate is constructed on every get; sharing depends on how this factory is scoped.
    return newInstance(voteUseCaseProvider.get());
  }

  public static VoteCommentDelegateImpl_Factory create(
      Provider<VoteCommentUseCase> voteUseCaseProvider) {
    return new VoteCommentDelegateImpl_Factory(voteUseCaseProvider);
  }

  public static VoteCommentDelegateImpl newInstance(VoteCommentUseCase voteUseCase) {
    return new VoteCommentDelegateImpl(voteUseCase);
  }
}
