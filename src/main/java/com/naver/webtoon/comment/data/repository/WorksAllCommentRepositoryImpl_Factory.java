/*
 * Supplies WorksAllCommentRepositoryImpl to Dagger from a post remote data source, the comment
 * Room database, a DataStateProvider and the comment count cache. The constructor stores the four
 * providers without resolving them. get() then pulls one value from each and passes them to
 * newInstance, which calls the repository constructor. Unlike the reply factory, the
 * DataStateProvider comes before the count cache here, and every create overload and get() keeps
 * that order.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.DataStateProvider;
import com.naver.webtoon.comment.data.local.cache.CommentCountCache;
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase;
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so all four dependencies are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorksAllCommentRepositoryImpl_Factory implements Factory<WorksAllCommentRepositoryImpl> {
  private final Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  private final Provider<CommentRoomDatabase> commentRoomDatabaseProvider;

  /**
   * Holds a Provider of DataStateProvider; the value itself is obtained only inside get().
   */
  private final Provider<DataStateProvider> dataStateProvider;

  private final Provider<CommentCountCache> commentCountCacheProvider;

  public WorksAllCommentRepositoryImpl_Factory(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<DataStateProvider> dataStateProvider,
      Provider<CommentCountCache> commentCountCacheProvider) {
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.commentRoomDatabaseProvider = commentRoomDatabaseProvider;
    this.dataStateProvider = dataStateProvider;
    this.commentCountCacheProvider = commentCountCacheProvider;
  }

  @Override
  public WorksAllCommentRepositoryImpl get() {
    // Every call resolves the four dependencies again and returns a new repository. An exception
    // from any provider propagates to the caller.
    return newInstance(postRemoteDataSourceProvider.get(), commentRoomDatabaseProvider.get(), dataStateProvider.get(), commentCountCacheProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, because the constructor
   * accepts only Dagger's provider type.
   */
  public static WorksAllCommentRepositoryImpl_Factory create(
      javax.inject.Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      javax.inject.Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      javax.inject.Provider<DataStateProvider> dataStateProvider,
      javax.inject.Provider<CommentCountCache> commentCountCacheProvider) {
    return new WorksAllCommentRepositoryImpl_Factory(Providers.asDaggerProvider(postRemoteDataSourceProvider), Providers.asDaggerProvider(commentRoomDatabaseProvider), Providers.asDaggerProvider(dataStateProvider), Providers.asDaggerProvider(commentCountCacheProvider));
  }

  public static WorksAllCommentRepositoryImpl_Factory create(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<DataStateProvider> dataStateProvider,
      Provider<CommentCountCache> commentCountCacheProvider) {
    return new WorksAllCommentRepositoryImpl_Factory(postRemoteDataSourceProvider, commentRoomDatabaseProvider, dataStateProvider, commentCountCacheProvider);
  }

  /**
   * This is the direct construction step used by get(). It forwards the four values to the
   * constructor in parameter order, without checks.
   */
  public static WorksAllCommentRepositoryImpl newInstance(
      PostRemoteDataSource postRemoteDataSource, CommentRoomDatabase commentRoomDatabase,
      DataStateProvider dataStateProvider, CommentCountCache commentCountCache) {
    return new WorksAllCommentRepositoryImpl(postRemoteDataSource, commentRoomDatabase, dataStateProvider, commentCountCache);
  }
}
