/*
 * Creates UserMetaMapper objects for Dagger, with get() forwarding to newInstance().
 */
package com.naver.series.data.mapper.usermeta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserMetaMapper_Factory implements Factory<UserMetaMapper> {
  @Override
  public UserMetaMapper get() {
    return newInstance();
  }

  /**
   * Constructs a separate mapper every time, because the Singleton scope metadata on the class
   * does not make this method reuse one.
   */
  public static UserMetaMapper newInstance() {
    return new UserMetaMapper();
  }

  private static final class InstanceHolder {
    static final UserMetaMapper_Factory INSTANCE = new UserMetaMapper_Factory();
  }
}
