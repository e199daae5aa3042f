/*
 * Supplies PushInfoMapper to Dagger via its no-argument constructor; both get() and the static
 * newInstance() create a new object on each call.
 */
package com.naver.series.data.mapper.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushInfoMapper_Factory implements Factory<PushInfoMapper> {
  @Override
  public PushInfoMapper get() {
    // The singleton scope is only recorded here as metadata.
    return newInstance();
  }

  public static PushInfoMapper newInstance() {
    return new PushInfoMapper();
  }

  private static final class InstanceHolder {
    static final PushInfoMapper_Factory INSTANCE = new PushInfoMapper_Factory();
  }
}
