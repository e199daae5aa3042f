/*
 * Supplies ParticipateCrmAbscondPromotionUseCase objects to Dagger by resolving a
 * ContentsHomeRepository provider and passing the repository to the use case constructor. The
 * provider is fixed at construction and read again on each get().
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.ContentsHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParticipateCrmAbscondPromotionUseCase_Factory implements Factory<ParticipateCrmAbscondPromotionUseCase> {
  /**
   * Final, so the provider chosen when the factory is built stays in place for its lifetime.
   */
  private final Provider<ContentsHomeRepository> contentsHomeRepositoryProvider;

  public ParticipateCrmAbscondPromotionUseCase_Factory(
      Provider<ContentsHomeRepository> contentsHomeRepositoryProvider) {
    this.contentsHomeRepositoryProvider = contentsHomeRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, giving wiring code one call to build the factory.
   */
  public static ParticipateCrmAbscondPromotionUseCase_Factory create(
      Provider<ContentsHomeRepository> contentsHomeRepositoryProvider) {
    return new ParticipateCrmAbscondPromotionUseCase_Factory(contentsHomeRepositoryProvider);
  }

  @Override
  public ParticipateCrmAbscondPromotionUseCase get() {
    return newInstance(contentsHomeRepositoryProvider.get());
  }

  /**
   * Builds the use case from a repository already in hand, skipping provider lookup.
   */
  public static ParticipateCrmAbscondPromotionUseCase newInstance(
      ContentsHomeRepository contentsHomeRepository) {
    return new ParticipateCrmAbscondPromotionUseCase(contentsHomeRepository);
  }
}
