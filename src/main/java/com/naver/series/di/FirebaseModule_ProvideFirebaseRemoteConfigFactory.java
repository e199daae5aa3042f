/*
 * Provides a FirebaseRemoteConfig from the module's no-argument provideFirebaseRemoteConfig
 * method, with a null check on the result.
 */
package com.naver.series.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory calls the module on each get and keeps nothing.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseRemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // get only delegates to the static method, so both paths share the same null check.
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(FirebaseModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
