/*
 * Builds cleanup workers by combining the runtime Context and WorkerParameters with a use case
 * taken from a provider. get resolves that dependency and delegates to newInstance, the one place
 * here that calls the worker constructor.
 */
package com.naver.series.feature.viewer.novel.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.viewer.usecase.novel.tts.CleanUpOutdatedWebtoonTTSFilesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CleanUpOutdatedWebtoonTTSFileWorker_Factory {
  private final Provider<CleanUpOutdatedWebtoonTTSFilesUseCase> useCaseProvider;

  public CleanUpOutdatedWebtoonTTSFileWorker_Factory(
      Provider<CleanUpOutdatedWebtoonTTSFilesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public CleanUpOutdatedWebtoonTTSFileWorker get(Context context, WorkerParameters params) {
    // The provider is queried on every call, so each worker receives whatever instance the
    // provider returns at that moment.
    return newInstance(context, params, useCaseProvider.get());
  }

  public static CleanUpOutdatedWebtoonTTSFileWorker newInstance(Context context,
      WorkerParameters params, CleanUpOutdatedWebtoonTTSFilesUseCase useCase) {
    return new CleanUpOutdatedWebtoonTTSFileWorker(context, params, useCase);
  }
}
