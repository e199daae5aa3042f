/*
 * Creates ContentsHomeContentsTimeDealMapper, which has no dependencies. That mapper is itself one
 * of the twelve inputs that ContentsHomeContentsMapper_Factory resolves.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeContentsTimeDealMapper_Factory implements Factory<ContentsHomeContentsTimeDealMapper> {
  @Override
  public ContentsHomeContentsTimeDealMapper get() {
    // Every call constructs a new time-deal mapper; the singleton scope in the annotation is not
    // enforced inside this factory.
    return newInstance();
  }

  public static ContentsHomeContentsTimeDealMapper newInstance() {
    return new ContentsHomeContentsTimeDealMapper();
  }

  private static final class InstanceHolder {
    static final ContentsHomeContentsTimeDealMapper_Factory INSTANCE = new ContentsHomeContentsTimeDealMapper_Factory();
  }
}
