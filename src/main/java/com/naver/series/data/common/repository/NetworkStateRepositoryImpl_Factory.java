package com.naver.series.data.common.repository;

import com.naver.series.domain.common.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Creates a new NetworkStateRepositoryImpl on each get(), wrapping whatever NetworkStateChecker
 * the provider returns. The factory caches nothing itself.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkStateRepositoryImpl_Factory implements Factory<NetworkStateRepositoryImpl> {
  private Provider<NetworkStateChecker> checkerProvider;

  @Override
  public NetworkStateRepositoryImpl get() {
    return newInstance(checkerProvider.get());
  }

  public static NetworkStateRepositoryImpl newInstance(NetworkStateChecker checker) {
    return new NetworkStateRepositoryImpl(checker);
  }
}
