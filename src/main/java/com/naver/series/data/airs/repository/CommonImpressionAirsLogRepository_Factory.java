/*
 * Builds a CommonImpressionAirsLogRepository from five dependencies: an AirsLogDao, the API
 * service, the two impression mapper types and a coroutine dispatcher. Each dependency sits behind
 * a Provider, and get() resolves all five on every call, in the constructor's parameter order,
 * then passes them to newInstance. The static newInstance also builds the repository from ready
 * values, without any providers.
 */
package com.naver.series.data.airs.repository;

import com.naver.series.core.database.airs.AirsLogDao;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.airs.mapper.AirsLogToImpressionNetworkModelMapper;
import com.naver.series.data.airs.mapper.ControlAirsImpressionEnqueueToDataBaseModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IODispatcher qualifier recorded here applies to the dispatcher dependency only; the other
 * four are unqualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.core.coroutine.qualifier.IODispatcher")
@DaggerGenerated
public final class CommonImpressionAirsLogRepository_Factory implements Factory<CommonImpressionAirsLogRepository> {
  /**
   * Unlike the viewer impression factory, this one also takes an AirsLogDao, and it is passed
   * first.
   */
  private final Provider<AirsLogDao> airsLogDaoProvider;

  private final Provider<SeriesApiService> apiServiceProvider;

  private final Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider;

  private final Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CommonImpressionAirsLogRepository_Factory(Provider<AirsLogDao> airsLogDaoProvider,
      Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider,
      Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.airsLogDaoProvider = airsLogDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.enqueueMapperProvider = enqueueMapperProvider;
    this.networkMapperProvider = networkMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CommonImpressionAirsLogRepository get() {
    // The five get() calls run left to right. If any provider throws, the call stops before the
    // repository is constructed.
    return newInstance(airsLogDaoProvider.get(), apiServiceProvider.get(), enqueueMapperProvider.get(), networkMapperProvider.get(), dispatcherProvider.get());
  }

  public static CommonImpressionAirsLogRepository_Factory create(
      Provider<AirsLogDao> airsLogDaoProvider, Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider,
      Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only wraps the providers; nothing is resolved until get() runs, so a null provider fails
    // there.
    return new CommonImpressionAirsLogRepository_Factory(airsLogDaoProvider, apiServiceProvider, enqueueMapperProvider, networkMapperProvider, dispatcherProvider);
  }

  public static CommonImpressionAirsLogRepository newInstance(AirsLogDao airsLogDao,
      SeriesApiService apiService, ControlAirsImpressionEnqueueToDataBaseModelMapper enqueueMapper,
      AirsLogToImpressionNetworkModelMapper networkMapper, CoroutineDispatcher dispatcher) {
    // The argument order must match the repository constructor exactly, because the two mapper
    // types cannot stand in for each other.
    return new CommonImpressionAirsLogRepository(airsLogDao, apiService, enqueueMapper, networkMapper, dispatcher);
  }
}
