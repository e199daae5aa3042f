/*
 * Hands out ServiceTypeToStringMapper objects through Dagger's Factory interface: get() delegates
 * to newInstance(), and the Singleton scope metadata records the binding's scope without any
 * caching in this class.
 */
package com.naver.series.data.mapper.servicetype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceTypeToStringMapper_Factory implements Factory<ServiceTypeToStringMapper> {
  @Override
  public ServiceTypeToStringMapper get() {
    return newInstance();
  }

  /**
   * Calls the no-argument constructor, so every call yields a new mapper.
   */
  public static ServiceTypeToStringMapper newInstance() {
    return new ServiceTypeToStringMapper();
  }

  private static final class InstanceHolder {
    static final ServiceTypeToStringMapper_Factory INSTANCE = new ServiceTypeToStringMapper_Factory();
  }
}
