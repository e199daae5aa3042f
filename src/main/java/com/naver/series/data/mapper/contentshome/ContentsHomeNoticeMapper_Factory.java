/*
 * Creates ContentsHomeNoticeMapper, which needs no inputs and is consumed as the notice dependency
 * of ContentsHomeContentsMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeNoticeMapper_Factory implements Factory<ContentsHomeNoticeMapper> {
  @Override
  public ContentsHomeNoticeMapper get() {
    // Returns a new notice mapper on each call through newInstance.
    return newInstance();
  }

  public static ContentsHomeNoticeMapper newInstance() {
    return new ContentsHomeNoticeMapper();
  }

  private static final class InstanceHolder {
    static final ContentsHomeNoticeMapper_Factory INSTANCE = new ContentsHomeNoticeMapper_Factory();
  }
}
