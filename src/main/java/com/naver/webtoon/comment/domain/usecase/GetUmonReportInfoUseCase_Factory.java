/*
 * Supplies GetUmonReportInfoUseCase from a CommentActionRepository provider. The factory can be
 * built either with its constructor or with the static create, which does the same thing. get()
 * then resolves the provider and passes the repository to newInstance, which calls the use case
 * constructor.
 */
package com.naver.webtoon.comment.domain.usecase;

import com.naver.webtoon.comment.domain.repository.CommentActionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetUmonReportInfoUseCase_Factory implements Factory<GetUmonReportInfoUseCase> {
  private Provider<CommentActionRepository> commentActionRepositoryProvider;

  public GetUmonReportInfoUseCase_Factory(
      Provider<CommentActionRepository> commentActionRepositoryProvider) {
    this.commentActionRepositoryProvider = commentActionRepositoryProvider;
  }

  /**
   * create only forwards to the constructor, with no checks or caching, so both ways of building
   * the factory are equivalent.
   */
  public static GetUmonReportInfoUseCase_Factory create(
      Provider<CommentActionRepository> commentActionRepositoryProvider) {
    return new GetUmonReportInfoUseCase_Factory(commentActionRepositoryProvider);
  }

  @Override
  public GetUmonReportInfoUseCase get() {
    // The repository is fetched here on each call, not when the factory is constructed.
    return newInstance(commentActionRepositoryProvider.get());
  }

  public static GetUmonReportInfoUseCase newInstance(
      CommentActionRepository commentActionRepository) {
    return new GetUmonReportInfoUseCase(commentActionRepository);
  }
}
