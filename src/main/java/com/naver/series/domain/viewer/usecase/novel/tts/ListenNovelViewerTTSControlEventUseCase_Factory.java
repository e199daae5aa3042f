/*
 * Provides ListenNovelViewerTTSControlEventUseCase to Dagger by resolving a SingleEventRepository
 * provider in get() and passing the result through newInstance to the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository")
@DaggerGenerated
public final class ListenNovelViewerTTSControlEventUseCase_Factory implements Factory<ListenNovelViewerTTSControlEventUseCase> {
  private Provider<SingleEventRepository> eventRepositoryProvider;

  @Override
  public ListenNovelViewerTTSControlEventUseCase get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static ListenNovelViewerTTSControlEventUseCase newInstance(
      SingleEventRepository eventRepository) {
    return new ListenNovelViewerTTSControlEventUseCase(eventRepository);
  }
}
