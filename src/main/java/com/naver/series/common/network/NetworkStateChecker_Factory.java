/*
 * Builds NetworkStateChecker instances for Dagger: each get call pulls a ConnectivityManager from
 * the stored provider and passes it to newInstance, which wraps it in a new checker.
 */
package com.naver.series.common.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateChecker_Factory implements Factory<NetworkStateChecker> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkStateChecker_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStateChecker get() {
    // Nothing is cached here, so every get call asks the provider again and returns a new checker.
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkStateChecker_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkStateChecker_Factory(connectivityManagerProvider);
  }

  public static NetworkStateChecker newInstance(ConnectivityManager connectivityManager) {
    return new NetworkStateChecker(connectivityManager);
  }
}
