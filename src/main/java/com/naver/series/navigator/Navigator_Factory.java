/*
 * Creates Navigator objects for injection; get() calls newInstance(), which constructs a new
 * Navigator each time, and the Singleton scope metadata leaves any caching to the component.
 */
package com.naver.series.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class Navigator_Factory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return newInstance();
  }

  public static Navigator newInstance() {
    return new Navigator();
  }

  private static final class InstanceHolder {
    static final Navigator_Factory INSTANCE = new Navigator_Factory();
  }
}
