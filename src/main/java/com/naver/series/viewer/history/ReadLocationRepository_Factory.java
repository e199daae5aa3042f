/*
 * Builds ReadLocationRepository objects for the dependency graph. The three providers passed to
 * create are held unchanged. Every get call pulls a read-history DAO, a FirebaseRemoteConfig and a
 * maintenance preferences helper from them. It passes them, in that order, to the repository
 * constructor through newInstance.
 */
package com.naver.series.viewer.history;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.repository.database.end.ReadHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadLocationRepository_Factory implements Factory<ReadLocationRepository> {
  /**
   * Providers are resolved lazily: nothing is fetched until get runs, so building the factory does
   * not touch the database or remote config.
   */
  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelperProvider;

  public ReadLocationRepository_Factory(Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelperProvider) {
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.maintenanceSharedPreferencesHelperProvider = maintenanceSharedPreferencesHelperProvider;
  }

  @Override
  public ReadLocationRepository get() {
    // This factory keeps no instance, so each get constructs a new repository from freshly
    // resolved dependencies.
    return newInstance(readHistoryDaoProvider.get(), firebaseRemoteConfigProvider.get(), maintenanceSharedPreferencesHelperProvider.get());
  }

  public static ReadLocationRepository_Factory create(Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<MaintenanceSharedPreferencesHelper> maintenanceSharedPreferencesHelperProvider) {
    return new ReadLocationRepository_Factory(readHistoryDaoProvider, firebaseRemoteConfigProvider, maintenanceSharedPreferencesHelperProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies. Its argument order
   * must match the repository constructor.
   */
  public static ReadLocationRepository newInstance(ReadHistoryDao readHistoryDao,
      FirebaseRemoteConfig firebaseRemoteConfig,
      MaintenanceSharedPreferencesHelper maintenanceSharedPreferencesHelper) {
    return new ReadLocationRepository(readHistoryDao, firebaseRemoteConfig, maintenanceSharedPreferencesHelper);
  }
}
