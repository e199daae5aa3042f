/*
 * Creates LoginRepository instances from a Context, the DefaultSharedPreference wrapper and the
 * SeriesLoginManager. A factory is obtained through create, whose private constructor keeps the
 * three providers; get() resolves them and delegates to newInstance, which runs the constructor.
 */
package com.naver.series.data.login.repository;

import android.content.Context;

import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private Provider<Context> contextProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<SeriesLoginManager> managerProvider;

  private LoginRepository_Factory(Provider<Context> contextProvider,
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<SeriesLoginManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LoginRepository get() {
    // Providers are read in declaration order, once per call, and a new LoginRepository results
    // each time.
    return newInstance(contextProvider.get(), preferenceProvider.get(), managerProvider.get());
  }

  public static LoginRepository_Factory create(Provider<Context> contextProvider,
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<SeriesLoginManager> managerProvider) {
    return new LoginRepository_Factory(contextProvider, preferenceProvider, managerProvider);
  }

  // Usable without a factory when all three dependencies are already at hand.
  public static LoginRepository newInstance(Context context, DefaultSharedPreference preference,
      SeriesLoginManager manager) {
    return new LoginRepository(context, preference, manager);
  }
}
