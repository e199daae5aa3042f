/*
 * Dagger factory for SeriesBuildConfigImpl. get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call here returns a new object. The Singleton scope appears
 * only in the metadata and is not enforced in this class.
 */
package com.naver.series.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SeriesBuildConfigImpl_Factory implements Factory<SeriesBuildConfigImpl> {
  @Override
  public SeriesBuildConfigImpl get() {
    return newInstance();
  }

  public static SeriesBuildConfigImpl newInstance() {
    return new SeriesBuildConfigImpl();
  }

  private static final class InstanceHolder {
    static final SeriesBuildConfigImpl_Factory INSTANCE = new SeriesBuildConfigImpl_Factory();
  }
}
