/*
 * Dagger factory for BlockUserDelegateImpl: get pulls a BlockUserUseCase from its provider and
 * wraps it in a new delegate on each call. CommentReplyViewModel_Factory takes a provider of this
 * same delegate type.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.BlockUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockUserDelegateImpl_Factory implements Factory<BlockUserDelegateImpl> {
  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  public BlockUserDelegateImpl_Factory(Provider<BlockUserUseCase> blockUserUseCaseProvider) {
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
  }

  @Override
  public BlockUserDelegateImpl get() {
    return newInstance(blockUserUseCaseProvider.get());
  }

  public static BlockUserDelegateImpl_Factory create(
      Provider<BlockUserUseCase> blockUserUseCaseProvider) {
    return new BlockUserDelegateImpl_Factory(blockUserUseCaseProvider);
  }

  /**
   * Static path for building the delegate from an already resolved use case, without a provider.
   */
  public static BlockUserDelegateImpl newInstance(BlockUserUseCase blockUserUseCase) {
    return new BlockUserDelegateImpl(blockUserUseCase);
  }
}
