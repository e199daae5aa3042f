/*
 * Supplies DeleteTTSFileUseCase to Dagger: get() resolves the webtoon TTS repository provider and
 * newInstance passes that repository straight to the constructor.
 */
package com.naver.series.domain.viewer.usecase.novel.tts;

import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteTTSFileUseCase_Factory implements Factory<DeleteTTSFileUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> webtoonTTSRepositoryProvider;

  @Override
  public DeleteTTSFileUseCase get() {
    // A new use case is constructed on every call; the factory holds only the provider.
    return newInstance(webtoonTTSRepositoryProvider.get());
  }

  public static DeleteTTSFileUseCase newInstance(
      NovelViewerWebtoonTTSRepository webtoonTTSRepository) {
    return new DeleteTTSFileUseCase(webtoonTTSRepository);
  }
}
