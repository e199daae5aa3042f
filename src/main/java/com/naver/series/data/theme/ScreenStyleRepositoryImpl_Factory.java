/*
 * Supplies ScreenStyleRepositoryImpl objects built from an Android Context and the
 * DefaultSharedPreference store. get() resolves the context first, then the preference, and passes
 * both to the constructor through newInstance.
 */
package com.naver.series.data.theme;

import android.content.Context;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records Singleton scope and the Hilt ApplicationContext qualifier. The Context
 * supplied is therefore the application-wide one rather than an Activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScreenStyleRepositoryImpl_Factory implements Factory<ScreenStyleRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public ScreenStyleRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public ScreenStyleRepositoryImpl get() {
    return newInstance(contextProvider.get(), defaultSharedPreferenceProvider.get());
  }

  public static ScreenStyleRepositoryImpl newInstance(Context context,
      DefaultSharedPreference defaultSharedPreference) {
    return new ScreenStyleRepositoryImpl(context, defaultSharedPreference);
  }
}
