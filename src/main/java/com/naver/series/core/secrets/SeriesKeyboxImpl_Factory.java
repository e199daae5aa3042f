/*
 * Builds SeriesKeyboxImpl, which takes no dependencies, so the factory holds no providers. get()
 * just delegates to the static newSeriesKeyboxImpl and returns a new instance on every call.
 */
package com.naver.series.core.secrets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SeriesKeyboxImpl_Factory implements Factory<SeriesKeyboxImpl> {
  @Override
  public SeriesKeyboxImpl get() {
    return newSeriesKeyboxImpl();
  }

  public static SeriesKeyboxImpl newSeriesKeyboxImpl() {
    return new SeriesKeyboxImpl();
  }

  private static final class InstanceHolder {
    static final SeriesKeyboxImpl_Factory INSTANCE = new SeriesKeyboxImpl_Factory();
  }
}
