/*
 * Supplies the novel viewer settings object to Dagger by delegating to the module's own provider
 * method. Both get() and the static provideNovelViewerSettings route through that one module call,
 * and a null result is rejected rather than returned.
 */
package com.naver.series.di;

import com.naver.series.viewer.data.datasource.local.impl.NovelViewerSettingsPreferenceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here, but the factory calls the module again on every get(), so
 * keeping a single instance has to happen in whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideNovelViewerSettingsFactory implements Factory<NovelViewerSettingsPreferenceImpl> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideNovelViewerSettingsFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public NovelViewerSettingsPreferenceImpl get() {
    return provideNovelViewerSettings(module);
  }

  public static SharedPreferencesModule_ProvideNovelViewerSettingsFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideNovelViewerSettingsFactory(module);
  }

  public static NovelViewerSettingsPreferenceImpl provideNovelViewerSettings(
      SharedPreferencesModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null from the module ends
    // the call instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerSettings());
  }
}
