/*
 * Produces GetServiceIndexUseCase objects from a ContentsHomeRepository obtained through the
 * injected provider.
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
public final class GetServiceIndexUseCase_Factory implements Factory<GetServiceIndexUseCase> {
  private final Provider<ContentsHomeRepository> repositoryProvider;

  public GetServiceIndexUseCase_Factory(Provider<ContentsHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServiceIndexUseCase get() {
    // The provider is read only here, at request time. The constructor merely stores it, so
    // building this factory does not trigger creation of the repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetServiceIndexUseCase newInstance(ContentsHomeRepository repository) {
    return new GetServiceIndexUseCase(repository);
  }
}
