/*
 * Implements the worker's assisted factory by delegating to RecommendRefusalMigrationWork_Factory.
 * create passes the context and parameters through, and the delegate adds the injected
 * dependencies.
 */
package com.naver.series.recommend;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendRefusalMigrationWork_AssistedFactory_Impl implements RecommendRefusalMigrationWork_AssistedFactory {
  private final RecommendRefusalMigrationWork_Factory delegateFactory;

  RecommendRefusalMigrationWork_AssistedFactory_Impl(
      RecommendRefusalMigrationWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecommendRefusalMigrationWork create(Context appContext, WorkerParameters params) {
    // Each call builds a new worker, with the delegate resolving its providers at that moment.
    return delegateFactory.get(appContext, params);
  }

  public static Provider<RecommendRefusalMigrationWork_AssistedFactory> create(
      RecommendRefusalMigrationWork_Factory delegateFactory) {
    // Wraps a single impl instance in an InstanceFactory, so every lookup through this provider
    // returns that same factory object.
    return InstanceFactory.create(new RecommendRefusalMigrationWork_AssistedFactory_Impl(delegateFactory));
  }
}
