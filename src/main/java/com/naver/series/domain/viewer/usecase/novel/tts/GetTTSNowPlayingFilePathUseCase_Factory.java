/*
 * Creates GetTTSNowPlayingFilePathUseCase for Dagger from two SingleStateRepository instances and
 * a NovelViewerDownloadRepository. get() resolves the first state provider, then the second, then
 * the download provider, and newInstance passes them to the constructor in that same order.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.LoginRepository",
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository"
})
@DaggerGenerated
public final class GetTTSNowPlayingFilePathUseCase_Factory implements Factory<GetTTSNowPlayingFilePathUseCase> {
  private Provider<SingleStateRepository> firstStateRepositoryProvider;

  private Provider<SingleStateRepository> secondStateRepositoryProvider;

  private Provider<NovelViewerDownloadRepository> downloadRepositoryProvider;

  @Override
  public GetTTSNowPlayingFilePathUseCase get() {
    // Both state providers have the same type, so swapping them would still compile but would hand
    // the constructor its state repositories in the wrong positions.
    return newInstance(firstStateRepositoryProvider.get(), secondStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static GetTTSNowPlayingFilePathUseCase newInstance(
      SingleStateRepository firstStateRepository, SingleStateRepository secondStateRepository,
      NovelViewerDownloadRepository downloadRepository) {
    return new GetTTSNowPlayingFilePathUseCase(firstStateRepository, secondStateRepository, downloadRepository);
  }
}
