/*
 * Creates EBookViewerStarterImpl with its no-argument constructor. get() and newInstance both
 * build a new object on every call, so the Singleton scope named in the metadata is not applied by
 * this class itself.
 */
package com.naver.series.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EBookViewerStarterImpl_Factory implements Factory<EBookViewerStarterImpl> {
  @Override
  public EBookViewerStarterImpl get() {
    return newInstance();
  }

  public static EBookViewerStarterImpl newInstance() {
    return new EBookViewerStarterImpl();
  }

  private static final class InstanceHolder {
    static final EBookViewerStarterImpl_Factory INSTANCE = new EBookViewerStarterImpl_Factory();
  }
}
