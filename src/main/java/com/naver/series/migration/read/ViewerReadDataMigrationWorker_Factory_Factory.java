/*
 * Supplies ViewerReadDataMigrationWorker.Factory instances. Unlike the worker factory, it passes
 * along the Provider objects themselves for the preferences helper, the read-history DAO and the
 * remote config, rather than resolved values. Context and WorkerParameters are not among its
 * inputs. Each get builds a new Factory through newInstance.
 */
package com.naver.series.migration.read;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.repository.database.end.ReadHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerReadDataMigrationWorker_Factory_Factory implements Factory<ViewerReadDataMigrationWorker.Factory> {
  private final Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ViewerReadDataMigrationWorker_Factory_Factory(
      Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ViewerReadDataMigrationWorker.Factory get() {
    // The Providers are forwarded without calling get. None of the three dependencies is resolved
    // here, and when they are resolved is up to ViewerReadDataMigrationWorker.Factory.
    return newInstance(preferencesHelperProvider, readHistoryDaoProvider, remoteConfigProvider);
  }

  public static ViewerReadDataMigrationWorker_Factory_Factory create(
      Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ViewerReadDataMigrationWorker_Factory_Factory(preferencesHelperProvider, readHistoryDaoProvider, remoteConfigProvider);
  }

  public static ViewerReadDataMigrationWorker.Factory newInstance(
      Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // Each call returns a fresh Factory, although every such Factory shares the same three
    // Provider objects.
    return new ViewerReadDataMigrationWorker.Factory(preferencesHelperProvider, readHistoryDaoProvider, remoteConfigProvider);
  }
}
