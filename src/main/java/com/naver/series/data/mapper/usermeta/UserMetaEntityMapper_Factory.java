/*
 * Provides UserMetaEntityMapper objects through Dagger's Factory interface: get() and the static
 * newInstance() both end in the no-argument constructor.
 */
package com.naver.series.data.mapper.usermeta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserMetaEntityMapper_Factory implements Factory<UserMetaEntityMapper> {
  @Override
  public UserMetaEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns a new mapper on each call, and nothing here is shared or cached.
   */
  public static UserMetaEntityMapper newInstance() {
    return new UserMetaEntityMapper();
  }

  private static final class InstanceHolder {
    static final UserMetaEntityMapper_Factory INSTANCE = new UserMetaEntityMapper_Factory();
  }
}
