/*
 * Produces a UserRemoteDataSource by passing the comment Retrofit to
 * RemoteDataSourceProvider.provideUserRemoteDataSource and refusing a null result. The factory
 * stores the Retrofit provider. It resolves that provider on each get() before delegating.
 */
package com.naver.webtoon.comment.data.remote.di;

import com.naver.webtoon.comment.data.remote.user.UserRemoteDataSource;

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
public final class RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  /**
   * Retrofit qualified as CommentRetrofit; it is read only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps no returned object, so each call produces a new data source unless the caller caches
   * one.
   */
  @Override
  public UserRemoteDataSource get() {
    return provideUserRemoteDataSource(retrofitProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider; the other overload uses the
   * dagger Provider unchanged.
   */
  public static RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideUserRemoteDataSourceFactory(retrofitProvider);
  }

  /**
   * A null result from the provider object becomes an exception here, so no null data source
   * reaches callers.
   */
  public static UserRemoteDataSource provideUserRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceProvider.INSTANCE.provideUserRemoteDataSource(retrofit));
  }
}
