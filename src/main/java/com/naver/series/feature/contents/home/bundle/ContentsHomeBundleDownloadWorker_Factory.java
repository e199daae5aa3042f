/*
 * Builds ContentsHomeBundleDownloadWorker by combining values known only at run time (the
 * application context and WorkerParameters) with two use cases supplied through providers. get()
 * resolves both providers when it is called and hands everything to newInstance. newInstance is
 * the only place here that calls the worker constructor, so a change to that constructor must be
 * mirrored in both methods.
 */
package com.naver.series.feature.contents.home.bundle;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.contents.home.GetBundleVolumeListUseCase;
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentsHomeBundleDownloadWorker_Factory {
  // Read only inside get(), once for each worker built.
  private Provider<GetBundleVolumeListUseCase> getBundleVolumeListUseCaseProvider;

  private Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider;

  public ContentsHomeBundleDownloadWorker_Factory(
      Provider<GetBundleVolumeListUseCase> getBundleVolumeListUseCaseProvider,
      Provider<PutBundleDownloadVolumeUseCase> putBundleDownloadVolumeUseCaseProvider) {
    this.getBundleVolumeListUseCaseProvider = getBundleVolumeListUseCaseProvider;
    this.putBundleDownloadVolumeUseCaseProvider = putBundleDownloadVolumeUseCaseProvider;
  }

  // Providers are read here rather than in the constructor, so each worker creation makes its own
  // lookup under whatever scope the bindings declare.
  public ContentsHomeBundleDownloadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, getBundleVolumeListUseCaseProvider.get(), putBundleDownloadVolumeUseCaseProvider.get());
  }

  // Static, so callers that already hold resolved dependencies can build the worker without
  // providers. The argument order must match the worker constructor.
  public static ContentsHomeBundleDownloadWorker newInstance(Context appContext,
      WorkerParameters params, GetBundleVolumeListUseCase getBundleVolumeListUseCase,
      PutBundleDownloadVolumeUseCase putBundleDownloadVolumeUseCase) {
    return new ContentsHomeBundleDownloadWorker(appContext, params, getBundleVolumeListUseCase, putBundleDownloadVolumeUseCase);
  }
}
