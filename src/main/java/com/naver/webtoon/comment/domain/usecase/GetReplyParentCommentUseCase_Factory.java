/*
 * Supplies GetReplyParentCommentUseCase from a reply comment repository provider and a clean-bot
 * state use case provider, the same pair the reply-paging factory uses. The constructor only keeps
 * the providers. get() resolves them in order and passes them to newInstance, which performs the
 * constructor call and can also be invoked directly.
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
public final class GetReplyParentCommentUseCase_Factory implements Factory<GetReplyParentCommentUseCase> {
  private Provider<ReplyCommentRepository> replyCommentRepositoryProvider;

  private Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider;

  public GetReplyParentCommentUseCase_Factory(Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider) {
    this.replyCommentRepositoryProvider = replyCommentRepositoryProvider;
    this.cleanBotStateUseCaseProvider = cleanBotStateUseCaseProvider;
  }

  @Override
  public GetReplyParentCommentUseCase get() {
    // Each invocation resolves both providers again and constructs a new use case rather than
    // reusing an earlier one.
    return newInstance(replyCommentRepositoryProvider.get(), cleanBotStateUseCaseProvider.get());
  }

  public static GetReplyParentCommentUseCase newInstance(
      ReplyCommentRepository replyCommentRepository, GetCleanBotStateUseCase cleanBotStateUseCase) {
    return new GetReplyParentCommentUseCase(replyCommentRepository, cleanBotStateUseCase);
  }
}
