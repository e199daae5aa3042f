/*
 * Builds ReplyCommentRepositoryImpl for Dagger from five dependencies: a post remote data source,
 * both the comment and reply-comment Room databases, the comment count cache and a
 * DataStateProvider. The constructor stores the five providers. get() resolves them in constructor
 * order and passes the values to newInstance, which calls the repository constructor. The
 * javax.inject overload of create adapts its providers before storing them.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.DataStateProvider;
import com.naver.webtoon.comment.data.local.cache.CommentCountCache;
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase;
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase;
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so all five dependencies are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplyCommentRepositoryImpl_Factory implements Factory<ReplyCommentRepositoryImpl> {
  private final Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  /**
   * Both Room database types are injected here, unlike the episode factory, which takes only the
   * comment database.
   */
  private final Provider<CommentRoomDatabase> commentRoomDatabaseProvider;

  private final Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider;

  private final Provider<CommentCountCache> commentCountCacheProvider;

  /**
   * Despite its name, this field holds a Provider of DataStateProvider, not the DataStateProvider
   * itself. get() unwraps it like the other four.
   */
  private final Provider<DataStateProvider> dataStateProvider;

  public ReplyCommentRepositoryImpl_Factory(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      Provider<CommentCountCache> commentCountCacheProvider,
      Provider<DataStateProvider> dataStateProvider) {
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.commentRoomDatabaseProvider = commentRoomDatabaseProvider;
    this.replyCommentRoomDatabaseProvider = replyCommentRoomDatabaseProvider;
    this.commentCountCacheProvider = commentCountCacheProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public ReplyCommentRepositoryImpl get() {
    // Every call resolves all five dependencies and builds a new repository. An exception from any
    // provider propagates, and nothing is returned.
    return newInstance(postRemoteDataSourceProvider.get(), commentRoomDatabaseProvider.get(), replyCommentRoomDatabaseProvider.get(), commentCountCacheProvider.get(), dataStateProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, keeping the same
   * parameter order as the constructor.
   */
  public static ReplyCommentRepositoryImpl_Factory create(
      javax.inject.Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      javax.inject.Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      javax.inject.Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      javax.inject.Provider<CommentCountCache> commentCountCacheProvider,
      javax.inject.Provider<DataStateProvider> dataStateProvider) {
    return new ReplyCommentRepositoryImpl_Factory(Providers.asDaggerProvider(postRemoteDataSourceProvider), Providers.asDaggerProvider(commentRoomDatabaseProvider), Providers.asDaggerProvider(replyCommentRoomDatabaseProvider), Providers.asDaggerProvider(commentCountCacheProvider), Providers.asDaggerProvider(dataStateProvider));
  }

  public static ReplyCommentRepositoryImpl_Factory create(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      Provider<CommentCountCache> commentCountCacheProvider,
      Provider<DataStateProvider> dataStateProvider) {
    return new ReplyCommentRepositoryImpl_Factory(postRemoteDataSourceProvider, commentRoomDatabaseProvider, replyCommentRoomDatabaseProvider, commentCountCacheProvider, dataStateProvider);
  }

  /**
   * This is the direct construction step used by get(). The arguments are forwarded to the
   * constructor unchanged and unchecked.
   */
  public static ReplyCommentRepositoryImpl newInstance(
      PostRemoteDataSource postRemoteDataSource, CommentRoomDatabase commentRoomDatabase,
      ReplyCommentRoomDatabase replyCommentRoomDatabase, CommentCountCache commentCountCache,
      DataStateProvider dataStateProvider) {
    return new ReplyCommentRepositoryImpl(postRemoteDataSource, commentRoomDatabase, replyCommentRoomDatabase, commentCountCache, dataStateProvider);
  }
}
