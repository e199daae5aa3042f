/*
 * Builds ScreenStyleRepositoryImpl instances for Dagger from an application Context provider and a
 * SeriesPreference provider. Calling get pulls fresh values from both providers and passes them to
 * newInstance, while create wraps providers in a factory.
 */
package com.naver.series.repository.theme;

import android.content.Context;

import com.naver.series.common.preferences.SeriesPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScreenStyleRepositoryImpl_Factory implements Factory<ScreenStyleRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  public ScreenStyleRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SeriesPreference> seriesPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
  }

  @Override
  public ScreenStyleRepositoryImpl get() {
    // Queries both providers on each call and keeps no instance, so any reuse depends on how the
    // providers are scoped.
    return newInstance(contextProvider.get(), seriesPreferenceProvider.get());
  }

  public static ScreenStyleRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SeriesPreference> seriesPreferenceProvider) {
    return new ScreenStyleRepositoryImpl_Factory(contextProvider, seriesPreferenceProvider);
  }

  /**
   * Lets callers build the repository from values they already have, without going through
   * providers.
   */
  public static ScreenStyleRepositoryImpl newInstance(Context context,
      SeriesPreference seriesPreference) {
    return new ScreenStyleRepositoryImpl(context, seriesPreference);
  }
}
