/*
 * Builds ViewerRecentReadCountCheckWorker by mixing the run-time context and parameters with two
 * dependencies read from providers. Empty scope metadata marks it as unscoped, so each get builds
 * a new worker.
 */
package com.naver.series;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference;
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository;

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
    "KotlinInternalInJava"
})
public final class ViewerRecentReadCountCheckWorker_Factory {
  private Provider<NovelViewerSettingsPreference> novelViewerSettingsPreferenceProvider;

  private Provider<ComicViewerSettingsRepository> comicViewerSettingsRepositoryProvider;

  public ViewerRecentReadCountCheckWorker get(Context context, WorkerParameters params) {
    // Providers are read on every call, after the run-time arguments, in constructor parameter
    // order.
    return newInstance(context, params, novelViewerSettingsPreferenceProvider.get(), comicViewerSettingsRepositoryProvider.get());
  }

  public static ViewerRecentReadCountCheckWorker newInstance(Context context,
      WorkerParameters params,
      NovelViewerSettingsPreference novelViewerSettingsPreference,
      ComicViewerSettingsRepository comicViewerSettingsRepository) {
    return new ViewerRecentReadCountCheckWorker(context, params, novelViewerSettingsPreference, comicViewerSettingsRepository);
  }
}
