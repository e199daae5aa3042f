/*
 * Supplies UserRepositoryImpl to Dagger from a user remote data source and a user entity cache.
 * The constructor stores both providers. get() resolves them in that order and passes the values
 * to newInstance, which calls the repository constructor. The javax.inject overload of create
 * adapts both providers first.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.local.cache.UserEntityCache;
import com.naver.webtoon.comment.data.remote.user.UserRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so both dependencies are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> userRemoteProvider;

  private final Provider<UserEntityCache> userEntityCacheProvider;

  public UserRepositoryImpl_Factory(Provider<UserRemoteDataSource> userRemoteProvider,
      Provider<UserEntityCache> userEntityCacheProvider) {
    this.userRemoteProvider = userRemoteProvider;
    this.userEntityCacheProvider = userEntityCacheProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call resolves the remote source and the cache again and builds a new repository.
    // Whether the cache instance is shared between repositories depends on how its provider is
    // bound.
    return newInstance(userRemoteProvider.get(), userEntityCacheProvider.get());
  }

  /**
   * Converts both javax.inject providers with Providers.asDaggerProvider before handing them to
   * the constructor.
   */
  public static UserRepositoryImpl_Factory create(
      javax.inject.Provider<UserRemoteDataSource> userRemoteProvider,
      javax.inject.Provider<UserEntityCache> userEntityCacheProvider) {
    return new UserRepositoryImpl_Factory(Providers.asDaggerProvider(userRemoteProvider), Providers.asDaggerProvider(userEntityCacheProvider));
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> userRemoteProvider,
      Provider<UserEntityCache> userEntityCacheProvider) {
    return new UserRepositoryImpl_Factory(userRemoteProvider, userEntityCacheProvider);
  }

  /**
   * This is the plain construction path behind get(). It passes the remote source and cache to the
   * constructor in that order, with no checks.
   */
  public static UserRepositoryImpl newInstance(UserRemoteDataSource userRemote,
      UserEntityCache userEntityCache) {
    return new UserRepositoryImpl(userRemote, userEntityCache);
  }
}
