/*
 * Builds SingleDownloadWorker instances by combining two values known only at run time, the
 * Context and the WorkerParameters, with an OkHttpClient drawn from an injected provider. The
 * qualifier metadata records that the client binding carries the HttpClientForDownload qualifier.
 * The empty scope metadata marks the binding as unscoped.
 */
package com.naver.series.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.HttpClientForDownload")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SingleDownloadWorker_Factory {
  private Provider<OkHttpClient> okHttpClientProvider;

  public SingleDownloadWorker_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // Fetches a client from the provider on every call rather than holding one.
  public SingleDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, okHttpClientProvider.get());
  }

  public static SingleDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      OkHttpClient okHttpClient) {
    return new SingleDownloadWorker(context, workerParams, okHttpClient);
  }
}
