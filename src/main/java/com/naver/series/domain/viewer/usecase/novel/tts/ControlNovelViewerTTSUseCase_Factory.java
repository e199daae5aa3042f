/*
 * Creates ControlNovelViewerTTSUseCase for Dagger from a single SingleEventRepository, which get()
 * resolves from its provider and newInstance passes to the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ListenNovelViewerTTSControlEventUseCase_Factory records the same qualifier, so both use cases
 * receive the event repository bound under it.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository")
@DaggerGenerated
public final class ControlNovelViewerTTSUseCase_Factory implements Factory<ControlNovelViewerTTSUseCase> {
  private Provider<SingleEventRepository> eventRepositoryProvider;

  @Override
  public ControlNovelViewerTTSUseCase get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static ControlNovelViewerTTSUseCase newInstance(SingleEventRepository eventRepository) {
    return new ControlNovelViewerTTSUseCase(eventRepository);
  }
}
