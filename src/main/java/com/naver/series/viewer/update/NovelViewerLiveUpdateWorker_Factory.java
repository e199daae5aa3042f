/*
 * Constructs the live-update worker by joining two values known only at run time, the Context and
 * WorkerParameters, with three dependencies taken from providers. get pulls from each provider on
 * every call and passes everything to newInstance, which runs the worker's constructor. create is
 * the static entry that wires the providers in.
 */
package com.naver.series.viewer.update;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerLiveUpdateWorker_Factory {
  private final Provider<SeriesPreference> preferenceProvider;

  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NovelViewerLiveUpdateWorker_Factory(Provider<SeriesPreference> preferenceProvider,
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<Interceptor> interceptorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.serviceProvider = serviceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public NovelViewerLiveUpdateWorker get(Context appContext, WorkerParameters params) {
    // Providers are asked once per call, in argument order, so each worker gets whatever its
    // bindings yield at that moment, which is a new object for an unscoped binding.
    return newInstance(appContext, params, preferenceProvider.get(), serviceProvider.get(), interceptorProvider.get());
  }

  public static NovelViewerLiveUpdateWorker_Factory create(
      Provider<SeriesPreference> preferenceProvider,
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NovelViewerLiveUpdateWorker_Factory(preferenceProvider, serviceProvider, interceptorProvider);
  }

  // Takes ready values instead of providers, so a worker can be built without any Dagger wiring in
  // place.
  public static NovelViewerLiveUpdateWorker newInstance(Context appContext,
      WorkerParameters params, SeriesPreference preference, LegacySeriesApiService service,
      Interceptor interceptor) {
    return new NovelViewerLiveUpdateWorker(appContext, params, preference, service, interceptor);
  }
}
