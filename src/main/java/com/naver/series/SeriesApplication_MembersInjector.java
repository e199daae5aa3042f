/*
 * Sets the fields of SeriesApplication that Hilt injects: a lifecycle observer, a TTS release
 * observer and a WorkManager worker factory. Each static method writes one field on the given
 * instance. The fields must be reachable from this package.
 */
package com.naver.series;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeriesApplication_MembersInjector implements MembersInjector<SeriesApplication> {
  // Members are set through the static inject methods below by the generated component.
  @Override
  public void injectMembers(SeriesApplication instance) {
    throw new UnsupportedOperationException();
  }

  // Assigns the field directly with no null check, so a null argument is stored as null.
  public static void injectLifecycleObserver(SeriesApplication instance,
      SeriesApplicationLifecycleObserver seriesApplicationLifecycleObserver) {
    instance.lifecycleObserver = seriesApplicationLifecycleObserver;
  }

  public static void injectTtsReleaseLifecycleObserver(SeriesApplication instance,
      TTSReleaseLifecycleObserver tTSReleaseLifecycleObserver) {
    instance.ttsReleaseLifecycleObserver = tTSReleaseLifecycleObserver;
  }

  public static void injectWorkerFactory(SeriesApplication instance,
      HiltWorkerFactory hiltWorkerFactory) {
    instance.workerFactory = hiltWorkerFactory;
  }
}
