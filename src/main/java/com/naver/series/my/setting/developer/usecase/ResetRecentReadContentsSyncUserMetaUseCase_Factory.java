/*
 * Dagger factory for ResetRecentReadContentsSyncUserMetaUseCase, whose only dependency is a
 * UserMetaRepository. get() resolves the repository from the provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.naver.series.my.setting.developer.usecase;

import com.naver.series.domain.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetRecentReadContentsSyncUserMetaUseCase_Factory implements Factory<ResetRecentReadContentsSyncUserMetaUseCase> {
  /**
   * Set once in the constructor and never replaced, so every use case this factory builds reads
   * from the same provider.
   */
  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  public ResetRecentReadContentsSyncUserMetaUseCase_Factory(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
  }

  public static ResetRecentReadContentsSyncUserMetaUseCase_Factory create(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    return new ResetRecentReadContentsSyncUserMetaUseCase_Factory(userMetaRepositoryProvider);
  }

  @Override
  public ResetRecentReadContentsSyncUserMetaUseCase get() {
    // A new use case per call. Its repository is the provider's current result, which may be
    // shared if the binding is scoped.
    return newInstance(userMetaRepositoryProvider.get());
  }

  public static ResetRecentReadContentsSyncUserMetaUseCase newInstance(
      UserMetaRepository userMetaRepository) {
    return new ResetRecentReadContentsSyncUserMetaUseCase(userMetaRepository);
  }
}
