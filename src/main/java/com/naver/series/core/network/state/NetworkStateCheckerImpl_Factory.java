/*
 * Builds NetworkStateCheckerImpl from a ConnectivityManager that comes from a provider. The
 * constructor and create() only store the provider, and get() resolves it and passes the manager
 * to newInstance.
 */
package com.naver.series.core.network.state;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkStateCheckerImpl_Factory implements Factory<NetworkStateCheckerImpl> {
  private Provider<ConnectivityManager> managerProvider;

  public NetworkStateCheckerImpl_Factory(Provider<ConnectivityManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static NetworkStateCheckerImpl_Factory create(
      Provider<ConnectivityManager> managerProvider) {
    return new NetworkStateCheckerImpl_Factory(managerProvider);
  }

  @Override
  public NetworkStateCheckerImpl get() {
    // With no scope in the metadata and no cached field, each get() returns a new checker around
    // whatever manager the provider yields.
    return newInstance(managerProvider.get());
  }

  public static NetworkStateCheckerImpl newInstance(ConnectivityManager manager) {
    return new NetworkStateCheckerImpl(manager);
  }
}
