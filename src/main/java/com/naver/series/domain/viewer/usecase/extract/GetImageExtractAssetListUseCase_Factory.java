/*
 * Supplies GetImageExtractAssetListUseCase with the image extract repository. get() resolves the
 * provider and funnels the result into newInstance, the single place that calls the use case
 * constructor.
 */
package com.naver.series.domain.viewer.usecase.extract;

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetImageExtractAssetListUseCase_Factory implements Factory<GetImageExtractAssetListUseCase> {
  private Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  /**
   * Usable without a provider when the repository is already in hand.
   */
  public static GetImageExtractAssetListUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new GetImageExtractAssetListUseCase(imageExtractRepository);
  }

  @Override
  public GetImageExtractAssetListUseCase get() {
    return newInstance(imageExtractRepositoryProvider.get());
  }
}
