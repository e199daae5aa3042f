/*
 * Produces DeepLinkRepositoryImpl objects for Dagger, and get() simply calls the no-argument
 * newInstance because the repository takes no dependencies.
 */
package com.naver.series.data.common.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DeepLinkRepositoryImpl_Factory implements Factory<DeepLinkRepositoryImpl> {
  @Override
  public DeepLinkRepositoryImpl get() {
    return newInstance();
  }

  public static DeepLinkRepositoryImpl newInstance() {
    return new DeepLinkRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final DeepLinkRepositoryImpl_Factory INSTANCE = new DeepLinkRepositoryImpl_Factory();
  }
}
