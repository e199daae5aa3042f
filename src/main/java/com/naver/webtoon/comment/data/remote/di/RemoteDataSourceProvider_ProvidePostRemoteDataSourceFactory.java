/*
 * Produces a PostRemoteDataSource by giving the comment Retrofit to
 * RemoteDataSourceProvider.providePostRemoteDataSource and rejecting null. The Retrofit provider
 * is stored at construction. It is only asked for a value when get() is called.
 */
package com.naver.webtoon.comment.data.remote.di;

import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;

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
public final class RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory implements Factory<PostRemoteDataSource> {
  /**
   * Supplies the CommentRetrofit-qualified Retrofit; it is resolved lazily, once per get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Holds no result between calls. Each call resolves Retrofit and asks the provider object for a
   * new data source.
   */
  @Override
  public PostRemoteDataSource get() {
    return providePostRemoteDataSource(retrofitProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider so it matches
   * the field.
   */
  public static RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider_ProvidePostRemoteDataSourceFactory(retrofitProvider);
  }

  /**
   * Static entry that does the work without a factory instance. A null return from
   * RemoteDataSourceProvider.INSTANCE throws here.
   */
  public static PostRemoteDataSource providePostRemoteDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteDataSourceProvider.INSTANCE.providePostRemoteDataSource(retrofit));
  }
}
