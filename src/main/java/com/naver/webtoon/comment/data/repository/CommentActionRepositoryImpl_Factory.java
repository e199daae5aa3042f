/*
 * Builds CommentActionRepositoryImpl for Dagger from nine dependencies: three remote data sources
 * (post, reaction, restriction), two Room databases (comments and reply comments), three comment
 * repositories and a Gson instance. The constructor only stores one provider per dependency.
 * Nothing is resolved until get(), which pulls a value from every provider and passes them to
 * newInstance, which calls the repository constructor. The two create overloads differ only in the
 * provider type they accept. The javax.inject form is adapted to Dagger's own provider type before
 * it reaches the constructor.
 */
package com.naver.webtoon.comment.data.repository;

import com.google.gson.Gson;
import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase;
import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase;
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;
import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource;
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource;
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository;
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository;
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation names no scope, so this factory keeps no instance of its own. The qualifier
 * annotation records CommentGson, meaning one of the injected values is requested under that
 * qualifier rather than matched by type alone. The other factories in this package record no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.webtoon.comment.data.network.di.CommentGson")
@DaggerGenerated
public final class CommentActionRepositoryImpl_Factory implements Factory<CommentActionRepositoryImpl> {
  /**
   * Each field holds a provider rather than a ready value, so a dependency is created or looked up
   * only when get() runs. Each field matches the constructor parameter of the same name.
   */
  private final Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  private final Provider<ReactionRemoteDataSource> reactionRemoteDataSourceProvider;

  private final Provider<CommentRoomDatabase> commentRoomDatabaseProvider;

  private final Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider;

  private final Provider<RestrictionRemoteDataSource> restrictionRemoteDataSourceProvider;

  private final Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider;

  private final Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider;

  private final Provider<ReplyCommentRepository> replyCommentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only assigns fields and never calls a provider, so creating the factory triggers no dependency
   * construction. The nine providers must arrive in this order, because both create overloads and
   * get() rely on the same sequence.
   */
  public CommentActionRepositoryImpl_Factory(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<ReactionRemoteDataSource> reactionRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      Provider<RestrictionRemoteDataSource> restrictionRemoteDataSourceProvider,
      Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.reactionRemoteDataSourceProvider = reactionRemoteDataSourceProvider;
    this.commentRoomDatabaseProvider = commentRoomDatabaseProvider;
    this.replyCommentRoomDatabaseProvider = replyCommentRoomDatabaseProvider;
    this.restrictionRemoteDataSourceProvider = restrictionRemoteDataSourceProvider;
    this.episodeCommentRepositoryProvider = episodeCommentRepositoryProvider;
    this.worksAllCommentRepositoryProvider = worksAllCommentRepositoryProvider;
    this.replyCommentRepositoryProvider = replyCommentRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommentActionRepositoryImpl get() {
    // Every call asks all nine providers again and constructs a new CommentActionRepositoryImpl.
    // Whether the dependencies themselves are shared depends on how each provider is bound. If any
    // provider throws, the exception propagates and no repository is returned.
    return newInstance(postRemoteDataSourceProvider.get(), reactionRemoteDataSourceProvider.get(), commentRoomDatabaseProvider.get(), replyCommentRoomDatabaseProvider.get(), restrictionRemoteDataSourceProvider.get(), episodeCommentRepositoryProvider.get(), worksAllCommentRepositoryProvider.get(), replyCommentRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * This overload is for callers holding javax.inject providers. It wraps each one with
   * Providers.asDaggerProvider, because the constructor only accepts dagger.internal.Provider.
   */
  public static CommentActionRepositoryImpl_Factory create(
      javax.inject.Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      javax.inject.Provider<ReactionRemoteDataSource> reactionRemoteDataSourceProvider,
      javax.inject.Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      javax.inject.Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      javax.inject.Provider<RestrictionRemoteDataSource> restrictionRemoteDataSourceProvider,
      javax.inject.Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      javax.inject.Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      javax.inject.Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new CommentActionRepositoryImpl_Factory(Providers.asDaggerProvider(postRemoteDataSourceProvider), Providers.asDaggerProvider(reactionRemoteDataSourceProvider), Providers.asDaggerProvider(commentRoomDatabaseProvider), Providers.asDaggerProvider(replyCommentRoomDatabaseProvider), Providers.asDaggerProvider(restrictionRemoteDataSourceProvider), Providers.asDaggerProvider(episodeCommentRepositoryProvider), Providers.asDaggerProvider(worksAllCommentRepositoryProvider), Providers.asDaggerProvider(replyCommentRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers. They are passed to the
   * constructor unchanged, with no wrapping.
   */
  public static CommentActionRepositoryImpl_Factory create(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<ReactionRemoteDataSource> reactionRemoteDataSourceProvider,
      Provider<CommentRoomDatabase> commentRoomDatabaseProvider,
      Provider<ReplyCommentRoomDatabase> replyCommentRoomDatabaseProvider,
      Provider<RestrictionRemoteDataSource> restrictionRemoteDataSourceProvider,
      Provider<EpisodeCommentRepository> episodeCommentRepositoryProvider,
      Provider<WorksAllCommentRepository> worksAllCommentRepositoryProvider,
      Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new CommentActionRepositoryImpl_Factory(postRemoteDataSourceProvider, reactionRemoteDataSourceProvider, commentRoomDatabaseProvider, replyCommentRoomDatabaseProvider, restrictionRemoteDataSourceProvider, episodeCommentRepositoryProvider, worksAllCommentRepositoryProvider, replyCommentRepositoryProvider, gsonProvider);
  }

  /**
   * This is the construction step that get() delegates to, and it can also be called with plain
   * values when no providers are at hand. The arguments go straight to the repository constructor
   * in the same order, and nothing here checks them for null.
   */
  public static CommentActionRepositoryImpl newInstance(PostRemoteDataSource postRemoteDataSource,
      ReactionRemoteDataSource reactionRemoteDataSource, CommentRoomDatabase commentRoomDatabase,
      ReplyCommentRoomDatabase replyCommentRoomDatabase,
      RestrictionRemoteDataSource restrictionRemoteDataSource,
      EpisodeCommentRepository episodeCommentRepository,
      WorksAllCommentRepository worksAllCommentRepository,
      ReplyCommentRepository replyCommentRepository, Gson gson) {
    return new CommentActionRepositoryImpl(postRemoteDataSource, reactionRemoteDataSource, commentRoomDatabase, replyCommentRoomDatabase, restrictionRemoteDataSource, episodeCommentRepository, worksAllCommentRepository, replyCommentRepository, gson);
  }
}
