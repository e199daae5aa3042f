/*
 * Supplies an AirsLogToImpressionNetworkModelMapper through its no-argument constructor, and one
 * shared instance of the factory serves every caller.
 */
package com.naver.series.data.airs.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsLogToImpressionNetworkModelMapper_Factory implements Factory<AirsLogToImpressionNetworkModelMapper> {
  @Override
  public AirsLogToImpressionNetworkModelMapper get() {
    // Nothing is cached here, so each get() returns a new mapper.
    return newInstance();
  }

  public static AirsLogToImpressionNetworkModelMapper_Factory create() {
    // The holder class loads on the first call, so INSTANCE is built once without locking.
    return AirsLogToImpressionNetworkModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static AirsLogToImpressionNetworkModelMapper newInstance() {
    return new AirsLogToImpressionNetworkModelMapper();
  }

  private static final class InstanceHolder {
    private static final AirsLogToImpressionNetworkModelMapper_Factory INSTANCE = new AirsLogToImpressionNetworkModelMapper_Factory();
  }
}
