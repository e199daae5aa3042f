/*
 * Builds RemoteLogManager instances, handing each one a deferred handle to FirebaseRemoteConfig in
 * place of an already-resolved value.
 */
package com.naver.series.common.log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogManager_Factory implements Factory<RemoteLogManager> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteLogManager_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteLogManager get() {
    // DoubleCheck.lazy waits to call the provider until the manager first calls get on the Lazy,
    // then caches that one result for later calls; because every get here makes a new wrapper, two
    // managers never share a cached config value through it.
    return newInstance(DoubleCheck.lazy(firebaseRemoteConfigProvider));
  }

  public static RemoteLogManager_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteLogManager_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteLogManager newInstance(
      Lazy<FirebaseRemoteConfig> firebaseRemoteConfig) {
    return new RemoteLogManager(firebaseRemoteConfig);
  }
}
