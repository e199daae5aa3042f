/*
 * Produces a PageRemoteDataSource by passing the comment Retrofit to
 * RemoteDataSourceProvider.providePageRemoteDataSource. The Retrofit is fetched from its provider
 * only when get() runs. The result is checked for null before it is returned.
 */
package com.naver.webtoon.comment.data.remote.di;

import com.naver.webtoon.comment.data.remote.page.PageRemoteDataSource;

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
public final class RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory implements Factory<PageRemoteDataSource> {
  /**
   * Yields the Retrofit qualified as CommentRetrofit, as the class metadata records. It is never
   * called in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Creates a new data source on each call. Nothing is cached here, so a single shared instance
   * relies on the caller holding on to it.
   */
  @Override
  public PageRemoteDataSource get() {
    return providePageRemoteDataSource(retrofitProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider via Providers.asDaggerProvider; the other overload keeps a
   * dagger Provider as is.
   */
  public static RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvidePageRemoteDataSourceFactory(retrofitProvider);
  }

  /**
   * A null from the provider method becomes an exception here instead of being passed on.
   */
  public static PageRemoteDataSource providePageRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceProvider.INSTANCE.providePageRemoteDataSource(retrofit));
  }
}
