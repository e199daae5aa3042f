/*
 * Builds GetNewestCommentPagingUseCase from the same three dependencies as the best-comment
 * factory: the works-wide comment repository, the episode comment repository and the clean-bot
 * state use case. The providers are stored at construction and resolved only when get() runs, in
 * the order newInstance expects. newInstance is the single place that calls the use case
 * constructor, so any change to that constructor must be mirrored in both methods.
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
public final class GetNewestCommentPagingUseCase_Factory implements Factory<GetNewestCommentPagingUseCase> {
  private Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider;

  private Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  private Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider;

  public GetNewestCommentPagingUseCase_Factory(Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      Provider<GetCleanBotStateUseCase> cleanBotStateUseCaseProvider) {
    this.worksAllCommentRepositoryProvider = worksAllCommentRepositoryProvider;
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
    this.cleanBotStateUseCaseProvider = cleanBotStateUseCaseProvider;
  }

  @Override
  public GetNewestCommentPagingUseCase get() {
    // Every call resolves the three providers afresh and constructs a new use case; nothing is
    // cached in this factory.
    return newInstance(worksAllCommentRepositoryProvider.get(), episodeCommentRepositoryProvider.get(), cleanBotStateUseCaseProvider.get());
  }

  public static GetNewestCommentPagingUseCase newInstance(
      WorksAllCommentRepository worksAllCommentRepository,
      EpisodeCommentRepository episodeCommentRepository,
      GetCleanBotStateUseCase cleanBotStateUseCase) {
    return new GetNewestCommentPagingUseCase(worksAllCommentRepository, episodeCommentRepository, cleanBotStateUseCase);
  }
}
