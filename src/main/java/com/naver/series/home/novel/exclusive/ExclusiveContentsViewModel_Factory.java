/*
 * Builds ExclusiveContentsViewModel from a materialId supplied per call and a repository taken
 * from a provider. It does not implement Factory, because get needs an argument.
 * ExclusiveContentsViewModel_Factory_Impl delegates to it.
 */
package com.naver.series.home.novel.exclusive;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExclusiveContentsViewModel_Factory {
  private final Provider<ExclusiveContentsRepository> exclusiveContentsRepositoryProvider;

  public ExclusiveContentsViewModel_Factory(
      Provider<ExclusiveContentsRepository> exclusiveContentsRepositoryProvider) {
    this.exclusiveContentsRepositoryProvider = exclusiveContentsRepositoryProvider;
  }

  /**
   * materialId comes from the caller, for example create(42) on the Impl, and the repository is
   * resolved at that moment.
   */
  public ExclusiveContentsViewModel get(int materialId) {
    return newInstance(materialId, exclusiveContentsRepositoryProvider.get());
  }

  public static ExclusiveContentsViewModel_Factory create(
      Provider<ExclusiveContentsRepository> exclusiveContentsRepositoryProvider) {
    return new ExclusiveContentsViewModel_Factory(exclusiveContentsRepositoryProvider);
  }

  /**
   * Arguments follow the constructor order, with materialId first.
   */
  public static ExclusiveContentsViewModel newInstance(int materialId,
      ExclusiveContentsRepository exclusiveContentsRepository) {
    return new ExclusiveContentsViewModel(materialId, exclusiveContentsRepository);
  }
}
