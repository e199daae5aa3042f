/*
 * Builds ListenNovelViewerTTSStateUseCase for Dagger. Its only dependency, a qualified
 * SingleStateRepository, comes from a provider in get() and reaches the constructor through
 * newInstance.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository")
@DaggerGenerated
public final class ListenNovelViewerTTSStateUseCase_Factory implements Factory<ListenNovelViewerTTSStateUseCase> {
  private Provider<SingleStateRepository> stateRepositoryProvider;

  @Override
  public ListenNovelViewerTTSStateUseCase get() {
    return newInstance(stateRepositoryProvider.get());
  }

  public static ListenNovelViewerTTSStateUseCase newInstance(
      SingleStateRepository stateRepository) {
    return new ListenNovelViewerTTSStateUseCase(stateRepository);
  }
}
