/*
 * Builds LoggerRetrofitServices for Dagger from a Json instance and the logger info. get resolves
 * both providers and delegates to newInstance, and the Singleton scope metadata lets the component
 * share one instance.
 */
package com.naver.series.analytics.internal.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoggerRetrofitServices_Factory implements Factory<LoggerRetrofitServices> {
  private Provider<Json> jsonProvider;

  private Provider<LoggerInfo> infoProvider;

  @Override
  public LoggerRetrofitServices get() {
    return newInstance(jsonProvider.get(), infoProvider.get());
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both values.
   */
  public static LoggerRetrofitServices newInstance(Json json, LoggerInfo info) {
    return new LoggerRetrofitServices(json, info);
  }
}
