/*
 * Supplies a MaintenanceSharedPreferencesHelper built from a Context. get() takes the Context from
 * contextProvider when it is called, then hands it with the module to the static helper, which
 * rejects a null result.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesModule_ProvideMaintenanceSharedPreferencesHelperFactory implements Factory<MaintenanceSharedPreferencesHelper> {
  private SharedPreferencesModule module;

  private Provider<Context> contextProvider;

  @Override
  public MaintenanceSharedPreferencesHelper get() {
    // The Singleton scope appears only as metadata, and this method builds a fresh helper through
    // the module on every call.
    return provideMaintenanceSharedPreferencesHelper(module, contextProvider.get());
  }

  public static MaintenanceSharedPreferencesHelper provideMaintenanceSharedPreferencesHelper(
      SharedPreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaintenanceSharedPreferencesHelper(context));
  }
}
