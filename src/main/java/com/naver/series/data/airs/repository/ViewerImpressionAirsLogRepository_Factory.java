/*
 * Builds a ViewerImpressionAirsLogRepository from four dependencies: the API service, the two
 * impression mapper types and a coroutine dispatcher. It matches the common impression factory
 * except that it takes no AirsLogDao. get() resolves every provider on each call and hands the
 * values, in constructor order, to newInstance.
 */
package com.naver.series.data.airs.repository;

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
 * The IODispatcher qualifier applies to dispatcherProvider, so the repository receives the
 * dispatcher bound under that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.core.coroutine.qualifier.IODispatcher")
@DaggerGenerated
public final class ViewerImpressionAirsLogRepository_Factory implements Factory<ViewerImpressionAirsLogRepository> {
  private final Provider<SeriesApiService> apiServiceProvider;

  private final Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider;

  /**
   * Kept separate from enqueueMapperProvider; the two mapper providers have different types and
   * are never swapped.
   */
  private final Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ViewerImpressionAirsLogRepository_Factory(Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider,
      Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.enqueueMapperProvider = enqueueMapperProvider;
    this.networkMapperProvider = networkMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ViewerImpressionAirsLogRepository get() {
    // Nothing is cached, so every get() builds a fresh repository from freshly requested
    // dependencies, in the order the constructor declares them.
    return newInstance(apiServiceProvider.get(), enqueueMapperProvider.get(), networkMapperProvider.get(), dispatcherProvider.get());
  }

  public static ViewerImpressionAirsLogRepository_Factory create(
      Provider<SeriesApiService> apiServiceProvider,
      Provider<ControlAirsImpressionEnqueueToDataBaseModelMapper> enqueueMapperProvider,
      Provider<AirsLogToImpressionNetworkModelMapper> networkMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The providers are stored as given and not checked; a null one surfaces as a failure when
    // get() is called.
    return new ViewerImpressionAirsLogRepository_Factory(apiServiceProvider, enqueueMapperProvider, networkMapperProvider, dispatcherProvider);
  }

  public static ViewerImpressionAirsLogRepository newInstance(SeriesApiService apiService,
      ControlAirsImpressionEnqueueToDataBaseModelMapper enqueueMapper,
      AirsLogToImpressionNetworkModelMapper networkMapper, CoroutineDispatcher dispatcher) {
    // The argument order here must stay aligned with the repository constructor.
    return new ViewerImpressionAirsLogRepository(apiService, enqueueMapper, networkMapper, dispatcher);
  }
}
