/*
 * Supplies EnvironmentInfoRepositoryImpl objects for Dagger. It pulls a Context, a PackageManager
 * and a DefaultSharedPreference from three providers and hands them to the constructor through
 * newInstance. The constructor only stores the providers, and they are not touched until get()
 * runs.
 */
package com.naver.series.data.developersetting;

import android.content.Context;
import android.content.pm.PackageManager;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier entry ties the Context dependency to the ApplicationContext qualifier. The
 * singleton marker records scope, yet no instance is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnvironmentInfoRepositoryImpl_Factory implements Factory<EnvironmentInfoRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public EnvironmentInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public EnvironmentInfoRepositoryImpl get() {
    // The providers are queried left to right in constructor-argument order, one get() each per
    // call, and every call produces a new repository.
    return newInstance(contextProvider.get(), packageManagerProvider.get(), defaultSharedPreferenceProvider.get());
  }

  public static EnvironmentInfoRepositoryImpl newInstance(Context context,
      PackageManager packageManager, DefaultSharedPreference defaultSharedPreference) {
    return new EnvironmentInfoRepositoryImpl(context, packageManager, defaultSharedPreference);
  }
}
