/*
 * Dagger factory for GetAutoDownloadAfterPurchaseUseCase: get() obtains a
 * UserPreferencesRepository from its provider and delegates to newInstance, which invokes the
 * constructor; a new use case comes back on each call, with no state held between calls.
 */
package com.naver.series.domain.purchase;

import com.naver.series.domain.repository.user.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAutoDownloadAfterPurchaseUseCase_Factory implements Factory<GetAutoDownloadAfterPurchaseUseCase> {
  private Provider<UserPreferencesRepository> repositoryProvider;

  @Override
  public GetAutoDownloadAfterPurchaseUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAutoDownloadAfterPurchaseUseCase newInstance(
      UserPreferencesRepository repository) {
    return new GetAutoDownloadAfterPurchaseUseCase(repository);
  }
}
