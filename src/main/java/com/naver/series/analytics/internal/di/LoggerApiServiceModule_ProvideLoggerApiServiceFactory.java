/*
 * Binds LoggerApiService by resolving LoggerRetrofitServices from its provider and passing it to
 * the module, which chooses the concrete service. The empty scope metadata makes the binding
 * unscoped, so each get calls the module again with whatever the services provider returns.
 */
package com.naver.series.analytics.internal.di;

import com.naver.series.analytics.internal.data.repository.LoggerApiService;
import com.naver.series.analytics.internal.data.repository.LoggerRetrofitServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoggerApiServiceModule_ProvideLoggerApiServiceFactory implements Factory<LoggerApiService> {
  private LoggerApiServiceModule module;

  private Provider<LoggerRetrofitServices> servicesProvider;

  @Override
  public LoggerApiService get() {
    return provideLoggerApiService(module, servicesProvider.get());
  }

  public static LoggerApiService provideLoggerApiService(LoggerApiServiceModule instance,
      LoggerRetrofitServices services) {
    // checkNotNullFromProvides turns a null service from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerApiService(services));
  }
}
