/*
 * Builds ExtraBadgeMapper.DataMapper objects for Dagger with no dependencies. get() just delegates
 * to newInstance(), so both paths yield a fresh object on each call, and the scope metadata here
 * carries no scope name.
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExtraBadgeMapper_DataMapper_Factory implements Factory<ExtraBadgeMapper.DataMapper> {
  @Override
  public ExtraBadgeMapper.DataMapper get() {
    return newInstance();
  }

  public static ExtraBadgeMapper.DataMapper newInstance() {
    return new ExtraBadgeMapper.DataMapper();
  }

  private static final class InstanceHolder {
    static final ExtraBadgeMapper_DataMapper_Factory INSTANCE = new ExtraBadgeMapper_DataMapper_Factory();
  }
}
