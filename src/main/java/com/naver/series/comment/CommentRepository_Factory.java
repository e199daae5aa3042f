/*
 * Dagger factory that constructs CommentRepository from two remote services, a CommentApiService
 * and a LegacySeriesApiService. get resolves both providers on every call, comment service first,
 * and builds a new repository; no instance is kept between calls. create wraps the two providers
 * in a factory, and newInstance builds straight from resolved services.
 */
package com.naver.series.comment;

import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentApiService> commentApiServiceProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public CommentRepository_Factory(Provider<CommentApiService> commentApiServiceProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.commentApiServiceProvider = commentApiServiceProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public CommentRepository get() {
    return newInstance(commentApiServiceProvider.get(), legacySeriesApiServiceProvider.get());
  }

  public static CommentRepository_Factory create(
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new CommentRepository_Factory(commentApiServiceProvider, legacySeriesApiServiceProvider);
  }

  /**
   * Argument order mirrors the repository constructor, comment service then legacy service; the
   * two types differ, so swapping them fails to compile.
   */
  public static CommentRepository newInstance(CommentApiService commentApiService,
      LegacySeriesApiService legacySeriesApiService) {
    return new CommentRepository(commentApiService, legacySeriesApiService);
  }
}
