/*
 * Builds the one-time preference object for Dagger. On each get() it pulls a Context from the
 * injected provider and passes it, with the module, to the static provideOneTimePreference. That
 * method calls the module and rejects a null result. No scope is recorded, so nothing here keeps
 * the instance between calls.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.core.preference.OneTimePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier recorded here marks which Context binding feeds
 * contextProvider.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideOneTimePreferenceFactory implements Factory<OneTimePreference> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideOneTimePreferenceFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OneTimePreference get() {
    // The Context is fetched at get() time, not at construction, so the provider is only asked
    // when a preference is actually built.
    return provideOneTimePreference(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideOneTimePreferenceFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideOneTimePreferenceFactory(module, contextProvider);
  }

  public static OneTimePreference provideOneTimePreference(SharedPreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneTimePreference(context));
  }
}
