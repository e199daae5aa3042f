/*
 * Supplies CurrentVerPreferences by calling SharedPreferencesModule.provideCurrentVerPreferneces
 * with a Context taken from its provider. Each get() resolves the Context again and calls the
 * module method again, with no caching here, so any single-instance behaviour must come from the
 * surrounding component.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.common.preferences.CurrentVerPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideCurrentVerPrefernecesFactory implements Factory<CurrentVerPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the module instance and the Context provider; the Context is not resolved until get().
   */
  public SharedPreferencesModule_ProvideCurrentVerPrefernecesFactory(SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentVerPreferences get() {
    return provideCurrentVerPreferneces(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideCurrentVerPrefernecesFactory create(SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideCurrentVerPrefernecesFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so callers never receive null.
   */
  public static CurrentVerPreferences provideCurrentVerPreferneces(SharedPreferencesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCurrentVerPreferneces(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
