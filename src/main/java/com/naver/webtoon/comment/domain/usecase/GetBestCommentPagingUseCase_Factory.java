/*
 * Builds GetBestCommentPagingUseCase for Dagger's object graph from three providers: the
 * works-wide comment repository, the episode comment repository and the clean-bot state use case.
 * The constructor only stores the providers. Nothing is resolved until get() runs, which asks each
 * provider in that order and passes the results to newInstance. newInstance is the only place that
 * calls the use case constructor, so a change to that constructor's parameters must be mirrored
 * both there and in get().
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository;
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetBestCommentPagingUseCase_Factory implements Factory<GetBestCommentPagingUseCase> {
  private Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider;

  private Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  private Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider;

  public GetBestCommentPagingUseCase_Factory(Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider) {
    this.worksAllCommentRepositoryProvider = worksAllCommentRepositoryProvider;
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
    this.cleanBotStateUseCaseProvider = cleanBotStateUseCaseProvider;
  }

  @Override
  public GetBestCommentPagingUseCase get() {
    // Each call resolves all three providers again and constructs a new use case, so the factory
    // itself shares no instance between callers.
    return newInstance(worksAllCommentRepositoryProvider.get(), episodeCommentRepositoryProvider.get(), cleanBotStateUseCaseProvider.get());
  }

  public static GetBestCommentPagingUseCase newInstance(
      WorksAllCommentRepository worksAllCommentRepository,
      EpisodeCommentRepository episodeCommentRepository,
      GetCleanBotStateUseCase cleanBotStateUseCase) {
    return new GetBestCommentPagingUseCase(worksAllCommentRepository, episodeCommentRepository, cleanBotStateUseCase);
  }
}
