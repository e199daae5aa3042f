/*
 * Builds the singleton-scoped DeviceInfoRepositoryImpl for Dagger from four providers: the
 * application Context, a TelephonyManager, a PackageManager and a DeveloperMenuConfiguration. The
 * constructor stores the providers without resolving them, and get() pulls one value from each and
 * forwards them to newInstance, which invokes the repository constructor in the same order.
 */
package com.naver.series.data.common.repository;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.naver.series.core.preference.developer.DeveloperMenuConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<DeveloperMenuConfiguration> developerMenuConfigurationProvider;

  /**
   * Stores the providers only, so no system service or configuration is fetched until get() runs.
   */
  public DeviceInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DeveloperMenuConfiguration> developerMenuConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.developerMenuConfigurationProvider = developerMenuConfigurationProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    return newInstance(contextProvider.get(), telephonyManagerProvider.get(), packageManagerProvider.get(), developerMenuConfigurationProvider.get());
  }

  public static DeviceInfoRepositoryImpl newInstance(Context context,
      TelephonyManager telephonyManager, PackageManager packageManager,
      DeveloperMenuConfiguration developerMenuConfiguration) {
    return new DeviceInfoRepositoryImpl(context, telephonyManager, packageManager, developerMenuConfiguration);
  }
}
