/*
 * Adapts CommentSdkViewModel_Factory to the CommentSdkViewModel.Factory interface, so callers
 * create a view model by passing only a CommentStateProvider.
 */
package com.naver.webtoon.comment.presenter.ui;

import com.naver.webtoon.comment.state.CommentStateProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentSdkViewModel_Factory_Impl implements CommentSdkViewModel.Factory {
  private CommentSdkViewModel_Factory delegateFactory;

  public CommentSdkViewModel_Factory_Impl(CommentSdkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the argument unchanged, and every dependency lookup happens inside
   * delegateFactory.get.
   */
  @Override
  public CommentSdkViewModel create(CommentStateProvider stateProvider) {
    return delegateFactory.get(stateProvider);
  }
}
