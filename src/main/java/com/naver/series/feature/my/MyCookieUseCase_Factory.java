/*
 * Builds MyCookieUseCase from the concrete MyCookieRepositoryImpl: get pulls the repository from
 * its provider and newInstance passes it to the constructor. newInstance also serves callers that
 * already hold a repository.
 */
package com.naver.series.feature.my;

import com.naver.series.data.cookie.MyCookieRepositoryImpl;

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
public final class MyCookieUseCase_Factory implements Factory<MyCookieUseCase> {
  private final Provider<MyCookieRepositoryImpl> repositoryImplProvider;

  public MyCookieUseCase_Factory(Provider<MyCookieRepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public MyCookieUseCase get() {
    // Every call returns a new MyCookieUseCase, even when the provider hands back the same
    // repository.
    return newInstance(repositoryImplProvider.get());
  }

  public static MyCookieUseCase newInstance(MyCookieRepositoryImpl repositoryImpl) {
    return new MyCookieUseCase(repositoryImpl);
  }
}
