/*
 * Supplies EpisodeCommentRepositoryImpl to Dagger from a post remote data source, the comment Room
 * database, a pick-comment-ID cache and a comment count cache. get() reads one value from each
 * stored provider and hands the four values to newInstance, which calls the repository
 * constructor. Both create overloads end at the same constructor; the javax.inject one adapts its
 * providers first.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.local.cache.CommentCountCache;
import com.naver.webtoon.comment.data.local.cache.PickCommentIdsCache;
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase;
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope and no qualifier are recorded, so every dependency here is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeCommentRepositoryImpl_Factory implements Factory<EpisodeCommentRepositoryImpl> {
  /**
   * Stored providers are not called until get(), so building the factory creates none of the four
   * dependencies.
   */
  private final Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  private final Provider<CommentRoomDatabase> commentRoomDatabaseProvider;

  private final Provider<PickCommentIdsCache> pickCommentIdsCacheProvider;

  private final Provider<CommentCountCache> commentCountCacheProvider;

  public EpisodeCommentRepositoryImpl_Factory(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<PickCommentIdsCache> pickCommentIdsCacheProvider,
      Provider<CommentCountCache> commentCountCacheProvider) {
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.commentRoomDatabaseProvider = commentRoomDatabaseProvider;
    this.pickCommentIdsCacheProvider = pickCommentIdsCacheProvider;
    this.commentCountCacheProvider = commentCountCacheProvider;
  }

  @Override
  public EpisodeCommentRepositoryImpl get() {
    // Resolves all four dependencies on every call and builds a new repository each time. The
    // order follows newInstance's parameters: remote source, database, pick-ID cache, count cache.
    return newInstance(postRemoteDataSourceProvider.get(), commentRoomDatabaseProvider.get(), pickCommentIdsCacheProvider.get(), commentCountCacheProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, because the constructor
   * accepts only dagger.internal.Provider.
   */
  public static EpisodeCommentRepositoryImpl_Factory create(
      javax.inject.Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      javax.inject.Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      javax.inject.Provider<PickCommentIdsCache> pickCommentIdsCacheProvider,
      javax.inject.Provider<CommentCountCache> commentCountCacheProvider) {
    return new EpisodeCommentRepositoryImpl_Factory(Providers.asDaggerProvider(postRemoteDataSourceProvider), Providers.asDaggerProvider(commentRoomDatabaseProvider), Providers.asDaggerProvider(pickCommentIdsCacheProvider), Providers.asDaggerProvider(commentCountCacheProvider));
  }

  public static EpisodeCommentRepositoryImpl_Factory create(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<PickCommentIdsCache> pickCommentIdsCacheProvider,
      Provider<CommentCountCache> commentCountCacheProvider) {
    return new EpisodeCommentRepositoryImpl_Factory(postRemoteDataSourceProvider, commentRoomDatabaseProvider, pickCommentIdsCacheProvider, commentCountCacheProvider);
  }

  /**
   * This is the plain construction path behind get(). It is also usable with ready values, and it
   * passes them to the constructor without checks.
   */
  public static EpisodeCommentRepositoryImpl newInstance(
      PostRemoteDataSource postRemoteDataSource, CommentRoomDatabase commentRoomDatabase,
      PickCommentIdsCache pickCommentIdsCache, CommentCountCache commentCountCache) {
    return new EpisodeCommentRepositoryImpl(postRemoteDataSource, commentRoomDatabase, pickCommentIdsCache, commentCountCache);
  }
}
