/*
 * Builds ListenNovelViewerTTSStateUseCase objects over a SingleStateRepository whose two type
 * arguments are both NovelViewerTTSState. The factory keeps the Provider given to its constructor,
 * queries it in get(), and passes the value through newInstance to the use case constructor.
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
public final class ListenNovelViewerTTSStateUseCase_Factory implements Factory<ListenNovelViewerTTSStateUseCase> {
  // The generic type must match the binding exactly, with NovelViewerTTSState in both positions,
  // since any other type arguments form a different key.
  private final Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider;

  public ListenNovelViewerTTSStateUseCase_Factory(
      Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public ListenNovelViewerTTSStateUseCase get() {
    return newInstance(singleStateRepositoryProvider.get());
  }

  public static ListenNovelViewerTTSStateUseCase_Factory create(
      Provider<SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>> singleStateRepositoryProvider) {
    return new ListenNovelViewerTTSStateUseCase_Factory(singleStateRepositoryProvider);
  }

  public static ListenNovelViewerTTSStateUseCase newInstance(
      SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState> singleStateRepository) {
    return new ListenNovelViewerTTSStateUseCase(singleStateRepository);
  }
}
