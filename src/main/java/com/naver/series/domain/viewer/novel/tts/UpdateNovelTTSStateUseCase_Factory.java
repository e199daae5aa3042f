/*
 * Creates UpdateNovelTTSStateUseCase objects from a SingleStateRepository<NovelViewerTTSState,
 * NovelViewerTTSState>. get() resolves that repository from its Provider at call time and forwards
 * it to newInstance.
 */
package com.naver.series.domain.viewer.novel.tts;

import com.naver.series.core.architecture.SingleStateRepository;
import com.naver.series.domain.viewer.model.NovelViewerTTSState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateNovelTTSStateUseCase_Factory implements Factory<UpdateNovelTTSStateUseCase> {
  private final Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider;

  public UpdateNovelTTSStateUseCase_Factory(
      Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public UpdateNovelTTSStateUseCase get() {
    // Nothing is cached, so each call builds a new use case.
    return newInstance(singleStateRepositoryProvider.get());
  }

  public static UpdateNovelTTSStateUseCase_Factory create(
      Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider) {
    return new UpdateNovelTTSStateUseCase_Factory(singleStateRepositoryProvider);
  }

  // Lets callers skip the Provider and pass an already resolved repository straight to the
  // constructor.
  public static UpdateNovelTTSStateUseCase newInstance(
      SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState> singleStateRepository) {
    return new UpdateNovelTTSStateUseCase(singleStateRepository);
  }
}
