/*
 * Creates NetworkStateRepositoryImpl for Dagger from one NetworkStateChecker provider, and each
 * get() resolves the checker and hands it to newInstance.
 */
package com.naver.series.data.common.repository;

import com.naver.series.domain.common.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkStateRepositoryImpl_Factory implements Factory<NetworkStateRepositoryImpl> {
  /**
   * Final, so the provider given at construction stays fixed for the factory's lifetime.
   */
  private final Provider<NetworkStateChecker> checkerProvider;

  public NetworkStateRepositoryImpl_Factory(Provider<NetworkStateChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  /**
   * Static alternative to the public constructor that wraps the checker provider unchanged.
   */
  public static NetworkStateRepositoryImpl_Factory create(
      Provider<NetworkStateChecker> checkerProvider) {
    return new NetworkStateRepositoryImpl_Factory(checkerProvider);
  }

  @Override
  public NetworkStateRepositoryImpl get() {
    return newInstance(checkerProvider.get());
  }

  public static NetworkStateRepositoryImpl newInstance(NetworkStateChecker checker) {
    return new NetworkStateRepositoryImpl(checker);
  }
}
