/*
 * Has no dependencies: each get() call constructs a fresh BundleTypeMapper through newInstance,
 * and the factory keeps no mapper of its own.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleTypeMapper_Factory implements Factory<BundleTypeMapper> {
  @Override
  public BundleTypeMapper get() {
    // Repeated calls return distinct mappers, because the singleton scope in the annotation is not
    // enforced here.
    return newInstance();
  }

  public static BundleTypeMapper newInstance() {
    return new BundleTypeMapper();
  }

  private static final class InstanceHolder {
    static final BundleTypeMapper_Factory INSTANCE = new BundleTypeMapper_Factory();
  }
}
