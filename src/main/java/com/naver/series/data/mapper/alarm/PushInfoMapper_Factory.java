/*
 * Creates PushInfoMapper, which has no dependencies. create hands out one shared factory held in a
 * lazily initialised holder class, while get and newInstance each construct a new mapper.
 */
package com.naver.series.data.mapper.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushInfoMapper_Factory implements Factory<PushInfoMapper> {
  @Override
  public PushInfoMapper get() {
    return newInstance();
  }

  public static PushInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushInfoMapper newInstance() {
    return new PushInfoMapper();
  }

  private static final class InstanceHolder {
    private static final PushInfoMapper_Factory INSTANCE = new PushInfoMapper_Factory();
  }
}
