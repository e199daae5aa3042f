/*
 * Produces a ReactionRemoteDataSource by giving the comment Retrofit to
 * RemoteDataSourceProvider.provideReactionRemoteDataSource and refusing a null result. The factory
 * stores only the Retrofit provider. Each get() resolves Retrofit and delegates the construction.
 */
package com.naver.webtoon.comment.data.remote.di;

import com.naver.webtoon.comment.data.remote.reaction.ReactionRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.naver.webtoon.comment.data.network.di.CommentRetrofit")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory implements Factory<ReactionRemoteDataSource> {
  /**
   * The CommentRetrofit-qualified Retrofit source. It is queried inside get() rather than at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is memoized here: repeated calls yield separate data sources unless the caller keeps
   * and reuses one.
   */
  @Override
  public ReactionRemoteDataSource get() {
    return provideReactionRemoteDataSource(retrofitProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider; the other create stores the
   * given dagger Provider directly.
   */
  public static RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideReactionRemoteDataSourceFactory(retrofitProvider);
  }

  /**
   * Converts a null from the provider object into an exception, so callers of get() never receive
   * null.
   */
  public static ReactionRemoteDataSource provideReactionRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceProvider.INSTANCE.provideReactionRemoteDataSource(retrofit));
  }
}
