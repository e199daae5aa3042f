/*
 * Supplies ContentsChurnParticipateMapper instances for Dagger; the mapper has no dependencies, so
 * get() calls newInstance, which returns a new object each time.
 */
package com.naver.series.data.mapper.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsChurnParticipateMapper_Factory implements Factory<ContentsChurnParticipateMapper> {
  @Override
  public ContentsChurnParticipateMapper get() {
    return newInstance();
  }

  public static ContentsChurnParticipateMapper newInstance() {
    return new ContentsChurnParticipateMapper();
  }

  /**
   * The JVM creates INSTANCE once, lazily, when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final ContentsChurnParticipateMapper_Factory INSTANCE = new ContentsChurnParticipateMapper_Factory();
  }
}
