/*
 * Builds UserEventRepositoryImpl objects for Dagger: the constructor keeps a
 * PackageSignatureGenerator provider, and get() resolves it and passes the generator to
 * newInstance.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.device.secure.PackageSignatureGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserEventRepositoryImpl_Factory implements Factory<UserEventRepositoryImpl> {
  private Provider<PackageSignatureGenerator> generatorProvider;

  public UserEventRepositoryImpl_Factory(Provider<PackageSignatureGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public UserEventRepositoryImpl get() {
    return newInstance(generatorProvider.get());
  }

  public static UserEventRepositoryImpl newInstance(PackageSignatureGenerator generator) {
    return new UserEventRepositoryImpl(generator);
  }
}
