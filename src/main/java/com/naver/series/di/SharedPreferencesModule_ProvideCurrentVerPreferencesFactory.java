/*
 * Builds CurrentVerPreferences by passing a Context from its provider to the module's
 * provideCurrentVerPreferences method and null-checking the result. create makes the factory from
 * the module and the context provider. The static provide method does the same work for a caller
 * that already has a Context.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.common.preferences.CurrentVerPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideCurrentVerPreferencesFactory implements Factory<CurrentVerPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideCurrentVerPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentVerPreferences get() {
    // Every call fetches the Context first and then calls the module; nothing is cached here.
    return provideCurrentVerPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideCurrentVerPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideCurrentVerPreferencesFactory(module, contextProvider);
  }

  public static CurrentVerPreferences provideCurrentVerPreferences(SharedPreferencesModule instance,
      Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentVerPreferences(context));
  }
}
