/*
 * Provides the ComicViewerSettingsPreference from the module's provideComicViewerSettings method,
 * which takes no arguments here, and rejects a null result.
 */
package com.naver.series.di;

import com.naver.series.viewer.comic.ComicViewerSettingsPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata only. This factory holds just the module and keeps no
 * preference object between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideComicViewerSettingsFactory implements Factory<ComicViewerSettingsPreference> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideComicViewerSettingsFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public ComicViewerSettingsPreference get() {
    // get delegates to the static method, which callers can also use directly with a module
    // instance.
    return provideComicViewerSettings(module);
  }

  public static SharedPreferencesModule_ProvideComicViewerSettingsFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideComicViewerSettingsFactory(module);
  }

  public static ComicViewerSettingsPreference provideComicViewerSettings(
      SharedPreferencesModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideComicViewerSettings());
  }
}
