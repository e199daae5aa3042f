/*
 * Provides a NetworkStateChecker that the module builds from an Android ConnectivityManager. get
 * asks its provider for the ConnectivityManager and passes it to the module's
 * provideNetworkStateChecker. The static method null-checks what comes back.
 */
package com.naver.series.di;

import android.net.ConnectivityManager;

import com.naver.series.core.network.state.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded as scope metadata and no qualifiers are listed. The factory itself
 * keeps no checker between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkStateCheckerFactory implements Factory<NetworkStateChecker> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_ProvideNetworkStateCheckerFactory(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStateChecker get() {
    // The ConnectivityManager is looked up on every call, before the module runs.
    return provideNetworkStateChecker(module, connectivityManagerProvider.get());
  }

  public static NetworkModule_ProvideNetworkStateCheckerFactory create(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_ProvideNetworkStateCheckerFactory(module, connectivityManagerProvider);
  }

  public static NetworkStateChecker provideNetworkStateChecker(NetworkModule instance,
      ConnectivityManager connectivityManager) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateChecker(connectivityManager));
  }
}
