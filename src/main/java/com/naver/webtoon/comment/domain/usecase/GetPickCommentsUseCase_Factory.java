/*
 * Supplies GetPickCommentsUseCase from a single episode comment repository provider, which get()
 * resolves and passes to newInstance. Unlike the fan, best and newest paging factories, it takes
 * no clean-bot state use case.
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
public final class GetPickCommentsUseCase_Factory implements Factory<GetPickCommentsUseCase> {
  private Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  public GetPickCommentsUseCase_Factory(Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider) {
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
  }

  @Override
  public GetPickCommentsUseCase get() {
    // The repository is looked up on each call, so every get() returns a newly constructed use
    // case.
    return newInstance(episodeCommentRepositoryProvider.get());
  }

  public static GetPickCommentsUseCase newInstance(
      EpisodeCommentRepository episodeCommentRepository) {
    return new GetPickCommentsUseCase(episodeCommentRepository);
  }
}
