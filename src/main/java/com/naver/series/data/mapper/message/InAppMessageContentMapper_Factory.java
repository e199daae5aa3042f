/*
 * Supplies InAppMessageContentMapper instances for Dagger; since the mapper has no dependencies,
 * get() delegates to newInstance, which runs the no-argument constructor each time.
 */
package com.naver.series.data.mapper.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InAppMessageContentMapper_Factory implements Factory<InAppMessageContentMapper> {
  @Override
  public InAppMessageContentMapper get() {
    return newInstance();
  }

  public static InAppMessageContentMapper newInstance() {
    return new InAppMessageContentMapper();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final InAppMessageContentMapper_Factory INSTANCE = new InAppMessageContentMapper_Factory();
  }
}
