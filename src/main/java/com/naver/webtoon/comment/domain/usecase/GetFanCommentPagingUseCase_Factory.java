/*
 * Supplies GetFanCommentPagingUseCase from an episode comment repository provider and a clean-bot
 * state use case provider. The constructor fetches nothing. get() resolves both providers and
 * passes them to newInstance, so each call yields a separately constructed use case. Unlike the
 * best and newest paging factories, this one takes no works-wide repository.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetFanCommentPagingUseCase_Factory implements Factory<GetFanCommentPagingUseCase> {
  private Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  private Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider;

  public GetFanCommentPagingUseCase_Factory(Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider) {
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
    this.cleanBotStateUseCaseProvider = cleanBotStateUseCaseProvider;
  }

  @Override
  public GetFanCommentPagingUseCase get() {
    // The episode repository is resolved before the clean-bot use case, matching newInstance's
    // parameter order.
    return newInstance(episodeCommentRepositoryProvider.get(), cleanBotStateUseCaseProvider.get());
  }

  public static GetFanCommentPagingUseCase newInstance(
      EpisodeCommentRepository episodeCommentRepository,
      GetCleanBotStateUseCase cleanBotStateUseCase) {
    return new GetFanCommentPagingUseCase(episodeCommentRepository, cleanBotStateUseCase);
  }
}
