/*
 * Implements CommentActionViewModel.Factory by forwarding each create call to
 * CommentActionViewModel_Factory.get with the caller's CommentStateProvider.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import com.naver.webtoon.comment.state.CommentStateProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentActionViewModel_Factory_Impl implements CommentActionViewModel.Factory {
  private CommentActionViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so only code in this package can wrap a delegate.
   */
  CommentActionViewModel_Factory_Impl(CommentActionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentActionViewModel create(CommentStateProvider stateProvider) {
    return delegateFactory.get(stateProvider);
  }
}
