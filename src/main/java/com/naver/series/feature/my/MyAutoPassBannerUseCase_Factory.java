/*
 * Builds MyAutoPassBannerUseCase: get pulls a MyAutoPassRepository from its provider and passes it
 * to newInstance, which calls the constructor. Code that already holds a repository can call
 * newInstance directly.
 */
package com.naver.series.feature.my;

import com.naver.series.domain.repository.my.MyAutoPassRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyAutoPassBannerUseCase_Factory implements Factory<MyAutoPassBannerUseCase> {
  private final Provider<MyAutoPassRepository> repositoryProvider;

  public MyAutoPassBannerUseCase_Factory(Provider<MyAutoPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAutoPassBannerUseCase get() {
    // Each call returns a new use case; whether the repository is shared depends on its provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static MyAutoPassBannerUseCase newInstance(MyAutoPassRepository repository) {
    return new MyAutoPassBannerUseCase(repository);
  }
}
