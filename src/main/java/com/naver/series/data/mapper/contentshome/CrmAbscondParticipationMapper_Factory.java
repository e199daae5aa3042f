/*
 * Creates CrmAbscondParticipationMapper, which needs no dependencies, so the factory carries no
 * fields and relies on the implicit no-argument constructor.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrmAbscondParticipationMapper_Factory implements Factory<CrmAbscondParticipationMapper> {
  @Override
  public CrmAbscondParticipationMapper get() {
    // Each call constructs a fresh participation mapper; no instance is retained between calls.
    return newInstance();
  }

  public static CrmAbscondParticipationMapper newInstance() {
    return new CrmAbscondParticipationMapper();
  }

  private static final class InstanceHolder {
    static final CrmAbscondParticipationMapper_Factory INSTANCE = new CrmAbscondParticipationMapper_Factory();
  }
}
