/*
 * Creates ControlAirsImpressionEnqueueToDataBaseModelMapper objects with no dependencies, through
 * one stateless factory instance that create() always returns.
 */
package com.naver.series.data.airs.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; this class keeps no mapper between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControlAirsImpressionEnqueueToDataBaseModelMapper_Factory implements Factory<ControlAirsImpressionEnqueueToDataBaseModelMapper> {
  @Override
  public ControlAirsImpressionEnqueueToDataBaseModelMapper get() {
    return newInstance();
  }

  public static ControlAirsImpressionEnqueueToDataBaseModelMapper_Factory create() {
    return ControlAirsImpressionEnqueueToDataBaseModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static ControlAirsImpressionEnqueueToDataBaseModelMapper newInstance() {
    return new ControlAirsImpressionEnqueueToDataBaseModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() touches InstanceHolder, and class loading makes it a single
     * instance without a lock.
     */
    private static final ControlAirsImpressionEnqueueToDataBaseModelMapper_Factory INSTANCE = new ControlAirsImpressionEnqueueToDataBaseModelMapper_Factory();
  }
}
