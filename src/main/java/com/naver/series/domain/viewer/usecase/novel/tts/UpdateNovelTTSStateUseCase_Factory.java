/*
 * Creates UpdateNovelTTSStateUseCase for Dagger from a qualified SingleStateRepository, the
 * webtoon TTS repository and a Logger. The providers are stored through the constructor or the
 * static create, each call to get() resolves all three in that order, and newInstance forwards the
 * results to the use case constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository")
@DaggerGenerated
public final class UpdateNovelTTSStateUseCase_Factory implements Factory<UpdateNovelTTSStateUseCase> {
  private Provider<SingleStateRepository> stateRepositoryProvider;

  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Holds providers rather than instances, which defers resolving the state repository, webtoon
   * repository and logger until get() is called.
   */
  public UpdateNovelTTSStateUseCase_Factory(Provider<SingleStateRepository> stateRepositoryProvider,
      Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.webtoonTTSRepositoryProvider = webtoonTTSRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Equivalent to calling the constructor, as a static factory method with the same argument
   * order.
   */
  public static UpdateNovelTTSStateUseCase_Factory create(
      Provider<SingleStateRepository> stateRepositoryProvider,
      Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new UpdateNovelTTSStateUseCase_Factory(stateRepositoryProvider, webtoonTTSRepositoryProvider, loggerProvider);
  }

  @Override
  public UpdateNovelTTSStateUseCase get() {
    // Builds a fresh use case on each call; whether the three dependencies are shared depends on
    // their own bindings.
    return newInstance(stateRepositoryProvider.get(), webtoonTTSRepositoryProvider.get(), loggerProvider.get());
  }

  public static UpdateNovelTTSStateUseCase newInstance(SingleStateRepository stateRepository,
      NovelViewerWebtoonTTSRepository webtoonTTSRepository, Logger logger) {
    return new UpdateNovelTTSStateUseCase(stateRepository, webtoonTTSRepository, logger);
  }
}
