/*
 * Supplies ListenNovelViewerTTSControlEventUseCase instances built on a
 * SingleEventRepository<NovelViewerTTSControl>. get() resolves the repository from the stored
 * Provider and passes it to newInstance, and create() wraps a Provider in a new factory.
 */
package com.naver.series.domain.viewer.novel.tts;

import com.naver.series.core.architecture.SingleEventRepository;
import com.naver.series.domain.viewer.model.NovelViewerTTSControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenNovelViewerTTSControlEventUseCase_Factory implements Factory<ListenNovelViewerTTSControlEventUseCase> {
  private final Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider;

  public ListenNovelViewerTTSControlEventUseCase_Factory(
      Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider) {
    this.singleEventRepositoryProvider = singleEventRepositoryProvider;
  }

  @Override
  public ListenNovelViewerTTSControlEventUseCase get() {
    return newInstance(singleEventRepositoryProvider.get());
  }

  public static ListenNovelViewerTTSControlEventUseCase_Factory create(
      Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider) {
    return new ListenNovelViewerTTSControlEventUseCase_Factory(singleEventRepositoryProvider);
  }

  // Direct constructor route for callers who already hold the qualified repository.
  public static ListenNovelViewerTTSControlEventUseCase newInstance(
      SingleEventRepository<NovelViewerTTSControl> singleEventRepository) {
    return new ListenNovelViewerTTSControlEventUseCase(singleEventRepository);
  }
}
