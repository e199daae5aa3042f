/*
 * Builds a CommonClickAirsLogRepository from three dependencies: the API service, the click mapper
 * and a coroutine dispatcher. The factory holds a Provider for each one, and get() resolves all
 * three in constructor order before it calls newInstance. create() and the public constructor wrap
 * the same providers.
 */
package com.naver.series.data.airs.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.airs.mapper.ControlAirsLogSendClickToNetworkModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The recorded qualifier belongs to the dispatcher dependency, so dispatcherProvider is filled by
 * the binding qualified as IODispatcher.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.core.coroutine.qualifier.IODispatcher")
@DaggerGenerated
public final class CommonClickAirsLogRepository_Factory implements Factory<CommonClickAirsLogRepository> {
  private final Provider<SeriesApiService> apiServiceProvider;

  private final Provider<ControlAirsLogSendClickToNetworkModelMapper> clickMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CommonClickAirsLogRepository_Factory(Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsLogSendClickToNetworkModelMapper> clickMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clickMapperProvider = clickMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CommonClickAirsLogRepository get() {
    // The providers are queried on every call, so each get() builds a new repository. Whether the
    // dependencies are shared depends on their own providers.
    return newInstance(apiServiceProvider.get(), clickMapperProvider.get(), dispatcherProvider.get());
  }

  public static CommonClickAirsLogRepository_Factory create(
      Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsLogSendClickToNetworkModelMapper> clickMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The providers are stored without being resolved or checked, so a null one only fails once
    // get() runs.
    return new CommonClickAirsLogRepository_Factory(apiServiceProvider, clickMapperProvider, dispatcherProvider);
  }

  public static CommonClickAirsLogRepository newInstance(SeriesApiService apiService,
      ControlAirsLogSendClickToNetworkModelMapper clickMapper,
      CoroutineDispatcher dispatcher) {
    return new CommonClickAirsLogRepository(apiService, clickMapper, dispatcher);
  }
}
