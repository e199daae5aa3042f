/*
 * Produces a RestrictionRemoteDataSource by handing the comment Retrofit to
 * RemoteDataSourceProvider.provideRestrictionRemoteDataSource and refusing a null result. Only the
 * Retrofit provider is kept as state. It is asked for a value each time get() runs, and
 * construction is delegated.
 */
package com.naver.webtoon.comment.data.remote.di;

import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource;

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
public final class RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory implements Factory<RestrictionRemoteDataSource> {
  /**
   * Provides the Retrofit tagged CommentRetrofit in the metadata. It is resolved lazily, not at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call builds a fresh data source. Any single shared instance must be held by whatever
   * owns this factory.
   */
  @Override
  public RestrictionRemoteDataSource get() {
    return provideRestrictionRemoteDataSource(retrofitProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider using Providers.asDaggerProvider so it can be stored in the same
   * field.
   */
  public static RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvideRestrictionRemoteDataSourceFactory(retrofitProvider);
  }

  /**
   * Static so it can run without a factory instance. A null from RemoteDataSourceProvider.INSTANCE
   * throws here instead of leaking out.
   */
  public static RestrictionRemoteDataSource provideRestrictionRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceProvider.INSTANCE.provideRestrictionRemoteDataSource(retrofit));
  }
}
