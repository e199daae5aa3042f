/*
 * Supplies HasContentsRightsUseCase instances for Dagger from a ViewerInfoRepository provider and
 * a StaticUrlRepository provider. Each get() call resolves both and passes them to newInstance,
 * which constructs the use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.common.StaticUrlRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasContentsRightsUseCase_Factory implements Factory<HasContentsRightsUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private final Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  public HasContentsRightsUseCase_Factory(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<StaticUrlRepository> staticUrlRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
    this.staticUrlRepositoryProvider = staticUrlRepositoryProvider;
  }

  @Override
  public HasContentsRightsUseCase get() {
    return newInstance(viewerInfoRepositoryProvider.get(), staticUrlRepositoryProvider.get());
  }

  /**
   * Takes the viewer info repository first and the static URL repository second, matching the
   * order get() supplies them in.
   */
  public static HasContentsRightsUseCase newInstance(
      ViewerInfoRepository viewerInfoRepository, StaticUrlRepository staticUrlRepository) {
    return new HasContentsRightsUseCase(viewerInfoRepository, staticUrlRepository);
  }
}
