/*
 * Builds live-update workers from the runtime Context and WorkerParameters plus three injected
 * dependencies: a shared-preference wrapper, an API service and an OkHttp interceptor. get pulls
 * each dependency from its provider and hands all five values to newInstance, which calls the
 * worker constructor.
 */
package com.naver.series.feature.viewer.novel.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@ScopeMetadata
public final class NovelViewerLiveUpdateWorker_Factory {
  private final Provider<DefaultSharedPreference> preferenceProvider;

  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NovelViewerLiveUpdateWorker_Factory(
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<SeriesApiService> serviceProvider,
      Provider<Interceptor> interceptorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.serviceProvider = serviceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public NovelViewerLiveUpdateWorker get(Context context, WorkerParameters params) {
    // Provider order here must match the constructor's parameter order, and all three providers
    // are resolved on each call.
    return newInstance(context, params, preferenceProvider.get(), serviceProvider.get(), interceptorProvider.get());
  }

  public static NovelViewerLiveUpdateWorker newInstance(Context context, WorkerParameters params,
      DefaultSharedPreference preference, SeriesApiService service, Interceptor interceptor) {
    return new NovelViewerLiveUpdateWorker(context, params, preference, service, interceptor);
  }
}
