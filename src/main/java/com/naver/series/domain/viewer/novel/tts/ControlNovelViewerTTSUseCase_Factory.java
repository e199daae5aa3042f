/*
 * Builds ControlNovelViewerTTSUseCase objects around a SingleEventRepository of
 * NovelViewerTTSControl values. The factory keeps the repository's Provider and resolves it each
 * time get() runs, then passes the result to newInstance for the constructor call.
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
public final class ControlNovelViewerTTSUseCase_Factory implements Factory<ControlNovelViewerTTSUseCase> {
  private final Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider;

  public ControlNovelViewerTTSUseCase_Factory(
      Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider) {
    this.singleEventRepositoryProvider = singleEventRepositoryProvider;
  }

  @Override
  public ControlNovelViewerTTSUseCase get() {
    // Each call makes a new use case that wraps whatever repository instance the Provider returns
    // at that moment.
    return newInstance(singleEventRepositoryProvider.get());
  }

  public static ControlNovelViewerTTSUseCase_Factory create(
      Provider<SingleEventRepository<NovelViewerTTSControl>> singleEventRepositoryProvider) {
    return new ControlNovelViewerTTSUseCase_Factory(singleEventRepositoryProvider);
  }

  public static ControlNovelViewerTTSUseCase newInstance(
      SingleEventRepository<NovelViewerTTSControl> singleEventRepository) {
    return new ControlNovelViewerTTSUseCase(singleEventRepository);
  }
}
