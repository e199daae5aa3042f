/*
 * Produces MyAutoPassBannerUseCase objects. The factory keeps a MyAutoPassRepository provider, and
 * get fetches a repository from it and builds the use case through newInstance.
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
public final class MyAutoPassBannerUseCase_Factory implements Factory<MyAutoPassBannerUseCase> {
  // Read on each get, so a new use case is made per call, while repository sharing follows the
  // provider's own scoping.
  private final Provider<MyAutoPassRepository> repositoryProvider;

  public MyAutoPassBannerUseCase_Factory(Provider<MyAutoPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAutoPassBannerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyAutoPassBannerUseCase_Factory create(
      Provider<MyAutoPassRepository> repositoryProvider) {
    return new MyAutoPassBannerUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers that already hold a repository and need no provider.
  public static MyAutoPassBannerUseCase newInstance(MyAutoPassRepository repository) {
    return new MyAutoPassBannerUseCase(repository);
  }
}
