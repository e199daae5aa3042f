/*
 * Produces MyAutoPassStatusUseCase objects from a MyAutoPassRepository provider. get asks the
 * provider for a repository, and newInstance passes it to the use case constructor.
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
public final class MyAutoPassStatusUseCase_Factory implements Factory<MyAutoPassStatusUseCase> {
  // Has the same element type as the banner use case factory's provider, so the two use cases may
  // receive one shared repository if that provider is scoped.
  private final Provider<MyAutoPassRepository> repositoryProvider;

  public MyAutoPassStatusUseCase_Factory(Provider<MyAutoPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAutoPassStatusUseCase get() {
    // Each call yields a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  public static MyAutoPassStatusUseCase_Factory create(
      Provider<MyAutoPassRepository> repositoryProvider) {
    return new MyAutoPassStatusUseCase_Factory(repositoryProvider);
  }

  public static MyAutoPassStatusUseCase newInstance(MyAutoPassRepository repository) {
    return new MyAutoPassStatusUseCase(repository);
  }
}
