/*
 * Builds ViewerReadDataMigrationWorker objects from five Providers: context, worker parameters,
 * maintenance preferences helper, read-history DAO and remote config. get resolves every Provider
 * and passes the values to newInstance, which calls the worker constructor in that same order.
 * create is the static way to wrap a set of Providers in this factory.
 */
package com.naver.series.migration.read;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper;
import com.naver.series.repository.database.end.ReadHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerReadDataMigrationWorker_Factory implements Factory<ViewerReadDataMigrationWorker> {
  private final Provider<Context> contextProvider;

  /**
   * Unlike ViewerReadDataMigrationWorker_Factory_Factory, this factory also takes the Context and
   * WorkerParameters from Providers.
   */
  private final Provider<WorkerParameters> workerParametersProvider;

  private final Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<ReadHistoryDao> readHistoryDaoProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ViewerReadDataMigrationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.workerParametersProvider = workerParametersProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.readHistoryDaoProvider = readHistoryDaoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ViewerReadDataMigrationWorker get() {
    // Each call resolves all five Providers again and constructs a new worker. No instance is
    // reused, so any sharing of dependencies depends on how the Providers themselves are scoped.
    return newInstance(contextProvider.get(), workerParametersProvider.get(), preferencesHelperProvider.get(), readHistoryDaoProvider.get(), remoteConfigProvider.get());
  }

  public static ViewerReadDataMigrationWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParametersProvider,
      Provider<MaintenanceSharedPreferencesHelper> preferencesHelperProvider,
      Provider<ReadHistoryDao> readHistoryDaoProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ViewerReadDataMigrationWorker_Factory(contextProvider, workerParametersProvider, preferencesHelperProvider, readHistoryDaoProvider, remoteConfigProvider);
  }

  /**
   * Takes already-resolved values, so a caller that holds concrete dependencies can build a worker
   * without any Providers.
   */
  public static ViewerReadDataMigrationWorker newInstance(Context context,
      WorkerParameters workerParameters, MaintenanceSharedPreferencesHelper preferencesHelper,
      ReadHistoryDao readHistoryDao, FirebaseRemoteConfig remoteConfig) {
    return new ViewerReadDataMigrationWorker(context, workerParameters, preferencesHelper, readHistoryDao, remoteConfig);
  }
}
