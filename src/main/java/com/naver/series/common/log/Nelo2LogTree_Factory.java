/*
 * Builds Nelo2LogTree instances, giving each one the RemoteLogManager that the provider returns at
 * the moment get runs.
 */
package com.naver.series.common.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Nelo2LogTree_Factory implements Factory<Nelo2LogTree> {
  private final Provider<RemoteLogManager> remoteLogManagerProvider;

  public Nelo2LogTree_Factory(Provider<RemoteLogManager> remoteLogManagerProvider) {
    this.remoteLogManagerProvider = remoteLogManagerProvider;
  }

  @Override
  public Nelo2LogTree get() {
    // The provider is called on every get, so whether trees share one manager depends on how that
    // provider is scoped.
    return newInstance(remoteLogManagerProvider.get());
  }

  public static Nelo2LogTree_Factory create(
      Provider<RemoteLogManager> remoteLogManagerProvider) {
    return new Nelo2LogTree_Factory(remoteLogManagerProvider);
  }

  public static Nelo2LogTree newInstance(RemoteLogManager remoteLogManager) {
    return new Nelo2LogTree(remoteLogManager);
  }
}
