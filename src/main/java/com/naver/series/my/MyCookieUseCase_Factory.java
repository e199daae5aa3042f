/*
 * Produces MyCookieUseCase objects. get takes a MyCookieRepository from the stored provider and
 * passes it to newInstance, which calls the use case constructor.
 */
package com.naver.series.my;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCookieUseCase_Factory implements Factory<MyCookieUseCase> {
  // Queried on every get, so each use case receives whatever repository the provider returns at
  // that moment.
  private final Provider<MyCookieRepository> repositoryProvider;

  public MyCookieUseCase_Factory(Provider<MyCookieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCookieUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Stores the provider only; nothing is built until get is called.
  public static MyCookieUseCase_Factory create(Provider<MyCookieRepository> repositoryProvider) {
    return new MyCookieUseCase_Factory(repositoryProvider);
  }

  public static MyCookieUseCase newInstance(MyCookieRepository repository) {
    return new MyCookieUseCase(repository);
  }
}
