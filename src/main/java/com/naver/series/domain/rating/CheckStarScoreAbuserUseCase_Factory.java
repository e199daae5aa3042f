/*
 * Builds CheckStarScoreAbuserUseCase objects for Dagger. get() takes a
 * StarScoreFootprintRepository from its provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.naver.series.domain.rating;

import com.naver.series.domain.repository.rating.StarScoreFootprintRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckStarScoreAbuserUseCase_Factory implements Factory<CheckStarScoreAbuserUseCase> {
  /**
   * get() reads this provider once per call, and the repository it returns is the use case's only
   * constructor argument.
   */
  private Provider<StarScoreFootprintRepository> repositoryProvider;

  @Override
  public CheckStarScoreAbuserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckStarScoreAbuserUseCase newInstance(
      StarScoreFootprintRepository repository) {
    return new CheckStarScoreAbuserUseCase(repository);
  }
}
