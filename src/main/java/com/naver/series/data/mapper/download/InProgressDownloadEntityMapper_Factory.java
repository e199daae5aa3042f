/*
 * Produces InProgressDownloadEntityMapper objects with no constructor arguments, so the factory
 * keeps no provider state and get() delegates to newInstance() for a new mapper on every call.
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InProgressDownloadEntityMapper_Factory implements Factory<InProgressDownloadEntityMapper> {
  @Override
  public InProgressDownloadEntityMapper get() {
    return newInstance();
  }

  public static InProgressDownloadEntityMapper newInstance() {
    return new InProgressDownloadEntityMapper();
  }

  /**
   * Holds one shared factory, created by the JVM only on first access to this nested class.
   */
  private static final class InstanceHolder {
    static final InProgressDownloadEntityMapper_Factory INSTANCE = new InProgressDownloadEntityMapper_Factory();
  }
}
