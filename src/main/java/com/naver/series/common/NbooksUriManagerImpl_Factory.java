/*
 * Creates NbooksUriManagerImpl with its no-argument constructor. get() and newInstance both return
 * a new object on every call; the Singleton scope in the metadata is not applied inside this
 * class.
 */
package com.naver.series.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NbooksUriManagerImpl_Factory implements Factory<NbooksUriManagerImpl> {
  @Override
  public NbooksUriManagerImpl get() {
    return newInstance();
  }

  public static NbooksUriManagerImpl newInstance() {
    return new NbooksUriManagerImpl();
  }

  private static final class InstanceHolder {
    static final NbooksUriManagerImpl_Factory INSTANCE = new NbooksUriManagerImpl_Factory();
  }
}
