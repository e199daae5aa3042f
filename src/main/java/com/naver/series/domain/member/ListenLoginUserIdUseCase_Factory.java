package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() returns a new ListenLoginUserIdUseCase built from the state repository provider.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenLoginUserIdUseCase_Factory implements Factory<ListenLoginUserIdUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ListenLoginUserIdUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Passes the given repository straight to the constructor, without a provider.
  public static ListenLoginUserIdUseCase newInstance(
      SingleStateRepository singleStateRepository) {
    return new ListenLoginUserIdUseCase(singleStateRepository);
  }
}
