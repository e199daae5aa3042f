/*
 * Builds FragmentCreator objects for Dagger: get() calls the static newInstance(), which
 * constructs a new one on each call, and the Singleton scope metadata leaves caching to the
 * component.
 */
package com.naver.series.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FragmentCreator_Factory implements Factory<FragmentCreator> {
  @Override
  public FragmentCreator get() {
    return newInstance();
  }

  public static FragmentCreator newInstance() {
    return new FragmentCreator();
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final FragmentCreator_Factory INSTANCE = new FragmentCreator_Factory();
  }
}
