/*
 * Supplies GetWebtoonTTSFileInfoUseCase objects to Dagger. A caller obtains the factory through
 * create() or the constructor, both of which store the repository provider. Each get() then pulls
 * a NovelViewerWebtoonTTSRepository from that provider and passes it to newInstance, which calls
 * the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWebtoonTTSFileInfoUseCase_Factory implements Factory<GetWebtoonTTSFileInfoUseCase> {
  private Provider<NovelViewerWebtoonTTSRepository> novelViewerWebtoonTTSRepositoryProvider;

  /**
   * Stores the provider without calling it; the repository is fetched only when get() runs.
   */
  public GetWebtoonTTSFileInfoUseCase_Factory(
      Provider<NovelViewerWebtoonTTSRepository> novelViewerWebtoonTTSRepositoryProvider) {
    this.novelViewerWebtoonTTSRepositoryProvider = novelViewerWebtoonTTSRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor, so callers can build the factory without using new.
   */
  public static GetWebtoonTTSFileInfoUseCase_Factory create(
      Provider<NovelViewerWebtoonTTSRepository> novelViewerWebtoonTTSRepositoryProvider) {
    return new GetWebtoonTTSFileInfoUseCase_Factory(novelViewerWebtoonTTSRepositoryProvider);
  }

  /**
   * Calls the stored provider each time and returns a new use case, because the empty
   * ScopeMetadata leaves it unscoped.
   */
  @Override
  public GetWebtoonTTSFileInfoUseCase get() {
    return newInstance(novelViewerWebtoonTTSRepositoryProvider.get());
  }

  public static GetWebtoonTTSFileInfoUseCase newInstance(
      NovelViewerWebtoonTTSRepository novelViewerWebtoonTTSRepository) {
    return new GetWebtoonTTSFileInfoUseCase(novelViewerWebtoonTTSRepository);
  }
}
