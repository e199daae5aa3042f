/*
 * Supplies MoshiBrazeEventMapper objects for Dagger injection. With no constructor dependencies,
 * one factory from create() serves every caller, and each get() builds a separate mapper through
 * newInstance().
 */
package com.naver.series.data.mapper.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoshiBrazeEventMapper_Factory implements Factory<MoshiBrazeEventMapper> {
  @Override
  public MoshiBrazeEventMapper get() {
    return newInstance();
  }

  public static MoshiBrazeEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoshiBrazeEventMapper newInstance() {
    return new MoshiBrazeEventMapper();
  }

  /**
   * The holder class is initialized only when create() first touches INSTANCE, so the shared
   * factory exists only once something asks for it.
   */
  private static final class InstanceHolder {
    private static final MoshiBrazeEventMapper_Factory INSTANCE = new MoshiBrazeEventMapper_Factory();
  }
}
