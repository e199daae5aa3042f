/*
 * Supplies DownloadStoragePreference from SharedPreferencesModule. The public constructor and the
 * static create() both only bind the module, and get() forwards to the static helper.
 */
package com.naver.series.di;

import com.naver.series.common.download.DownloadStoragePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesModule_ProvideDownloadStoragePreferenceFactory implements Factory<DownloadStoragePreference> {
  private SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideDownloadStoragePreferenceFactory(
      SharedPreferencesModule module) {
    this.module = module;
  }

  public static SharedPreferencesModule_ProvideDownloadStoragePreferenceFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideDownloadStoragePreferenceFactory(module);
  }

  @Override
  public DownloadStoragePreference get() {
    // Scope metadata records Singleton, but this class keeps no instance, so repeated get() calls
    // reach the module each time.
    return provideDownloadStoragePreference(module);
  }

  public static DownloadStoragePreference provideDownloadStoragePreference(
      SharedPreferencesModule instance) {
    // checkNotNullFromProvides turns a null from the module into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadStoragePreference());
  }
}
