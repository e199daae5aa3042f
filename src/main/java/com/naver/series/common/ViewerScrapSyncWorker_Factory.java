/*
 * Builds ViewerScrapSyncWorker objects that need both runtime values, the Context and
 * WorkerParameters, and injected ones, the sync use case and the scrap sync repository. It does
 * not implement Factory, because the runtime values are only known when a worker is requested.
 * They reach get through the assisted factory implementation, while the injected values come from
 * the stored providers.
 */
package com.naver.series.common;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.scrap.SyncViewerScrapUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerScrapSyncWorker_Factory {
  private final Provider<SyncViewerScrapUseCase> useCaseProvider;

  private final Provider<ViewerScrapSyncRepository> repositoryProvider;

  public ViewerScrapSyncWorker_Factory(Provider<SyncViewerScrapUseCase> useCaseProvider,
      Provider<ViewerScrapSyncRepository> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Each worker creation asks both providers again, the use case first and then the repository.
  // The runtime arguments are forwarded unchanged.
  public ViewerScrapSyncWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, useCaseProvider.get(), repositoryProvider.get());
  }

  public static ViewerScrapSyncWorker_Factory create(
      Provider<SyncViewerScrapUseCase> useCaseProvider,
      Provider<ViewerScrapSyncRepository> repositoryProvider) {
    return new ViewerScrapSyncWorker_Factory(useCaseProvider, repositoryProvider);
  }

  // Parameter order mirrors the worker constructor: the two runtime values first, followed by the
  // two injected dependencies.
  public static ViewerScrapSyncWorker newInstance(Context context, WorkerParameters parameters,
      SyncViewerScrapUseCase syncViewerScrapUseCase, ViewerScrapSyncRepository repository) {
    return new ViewerScrapSyncWorker(context, parameters, syncViewerScrapUseCase, repository);
  }
}
