/*
 * Builds RecommendRefusalMigrationWork from two values known only when a worker is requested, the
 * app context and worker parameters, plus three injected dependencies: remote config, the
 * recommend-home repository and a logging helper. It does not implement Dagger's Factory, because
 * get needs those two values as arguments. get resolves the three providers and calls newInstance.
 */
package com.naver.series.recommend;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.naver.series.core.log.LoggingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendRefusalMigrationWork_Factory {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<RecommendHomeRepository> repositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  public RecommendRefusalMigrationWork_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RecommendHomeRepository> repositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  /**
   * The providers are resolved on every call, so each worker receives whatever the providers
   * return at that time, together with its own context and parameters.
   */
  public RecommendRefusalMigrationWork get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, remoteConfigProvider.get(), repositoryProvider.get(), loggingHelperProvider.get());
  }

  public static RecommendRefusalMigrationWork_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RecommendHomeRepository> repositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new RecommendRefusalMigrationWork_Factory(remoteConfigProvider, repositoryProvider, loggingHelperProvider);
  }

  /**
   * The arguments follow the worker constructor's order: context and parameters first, then remote
   * config, repository and logging helper.
   */
  public static RecommendRefusalMigrationWork newInstance(Context appContext,
      WorkerParameters workerParams, FirebaseRemoteConfig remoteConfig,
      RecommendHomeRepository repository, LoggingHelper loggingHelper) {
    return new RecommendRefusalMigrationWork(appContext, workerParams, remoteConfig, repository, loggingHelper);
  }
}
