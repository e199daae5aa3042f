/*
 * Provides StringToServiceTypeMapper objects through Dagger's Factory contract: get() forwards to
 * newInstance(), which needs no inputs.
 */
package com.naver.series.data.mapper.string;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StringToServiceTypeMapper_Factory implements Factory<StringToServiceTypeMapper> {
  /**
   * Holds no state, so repeated calls return distinct instances, and this class keeps no single
   * shared instance for the Singleton metadata.
   */
  @Override
  public StringToServiceTypeMapper get() {
    return newInstance();
  }

  public static StringToServiceTypeMapper newInstance() {
    return new StringToServiceTypeMapper();
  }

  private static final class InstanceHolder {
    static final StringToServiceTypeMapper_Factory INSTANCE = new StringToServiceTypeMapper_Factory();
  }
}
