/*
 * Supplies GetCommentCountUseCase from two providers, one for the works-wide comment repository
 * and one for the episode comment repository, matching the use case's two-argument constructor. On
 * every call, get() resolves them in that order and hands them to newInstance. Because newInstance
 * is public and static, it can also build the use case directly from repositories chosen by the
 * caller. Unlike the paging factories, this one takes no clean-bot state dependency.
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
public final class GetCommentCountUseCase_Factory implements Factory<GetCommentCountUseCase> {
  private Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider;

  private Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  public GetCommentCountUseCase_Factory(Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider) {
    this.worksAllCommentRepositoryProvider = worksAllCommentRepositoryProvider;
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
  }

  @Override
  public GetCommentCountUseCase get() {
    // The arguments are positional and must follow newInstance's parameter order: works-wide
    // repository first, episode repository second.
    return newInstance(worksAllCommentRepositoryProvider.get(), episodeCommentRepositoryProvider.get());
  }

  public static GetCommentCountUseCase newInstance(
      WorksAllCommentRepository worksAllCommentRepository,
      EpisodeCommentRepository episodeCommentRepository) {
    return new GetCommentCountUseCase(worksAllCommentRepository, episodeCommentRepository);
  }
}
