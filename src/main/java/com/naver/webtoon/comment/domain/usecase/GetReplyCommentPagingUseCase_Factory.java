/*
 * Supplies GetReplyCommentPagingUseCase from a reply comment repository provider and a clean-bot
 * state use case provider. Both are stored at construction and resolved only inside get(). get()
 * forwards them to newInstance, the single call site of the use case constructor. The reply-parent
 * factory takes the same two dependencies in the same order.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetReplyCommentPagingUseCase_Factory implements Factory<GetReplyCommentPagingUseCase> {
  private Provider<ReplyCommentRepository> replyCommentRepositoryProvider;

  private Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider;

  public GetReplyCommentPagingUseCase_Factory(Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider) {
    this.replyCommentRepositoryProvider = replyCommentRepositoryProvider;
    this.cleanBotStateUseCaseProvider = cleanBotStateUseCaseProvider;
  }

  @Override
  public GetReplyCommentPagingUseCase get() {
    // The reply repository is resolved first and the clean-bot use case second, matching
    // newInstance's parameters.
    return newInstance(replyCommentRepositoryProvider.get(), cleanBotStateUseCaseProvider.get());
  }

  public static GetReplyCommentPagingUseCase newInstance(
      ReplyCommentRepository replyCommentRepository, GetCleanBotStateUseCase cleanBotStateUseCase) {
    return new GetReplyCommentPagingUseCase(replyCommentRepository, cleanBotStateUseCase);
  }
}
