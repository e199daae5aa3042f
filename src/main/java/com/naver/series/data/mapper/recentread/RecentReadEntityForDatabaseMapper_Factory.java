/*
 * Dagger factory for RecentReadEntityForDatabaseMapper. The mapper takes no constructor arguments,
 * so get() just calls newInstance() and returns a new mapper on every call.
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecentReadEntityForDatabaseMapper_Factory implements Factory<RecentReadEntityForDatabaseMapper> {
  @Override
  public RecentReadEntityForDatabaseMapper get() {
    return newInstance();
  }

  public static RecentReadEntityForDatabaseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentReadEntityForDatabaseMapper newInstance() {
    return new RecentReadEntityForDatabaseMapper();
  }

  // Holder-class idiom: the JVM sets INSTANCE when create() first touches this class, and class
  // initialization runs only once, so every caller of create() shares one factory without explicit
  // locking.
  private static final class InstanceHolder {
    private static final RecentReadEntityForDatabaseMapper_Factory INSTANCE = new RecentReadEntityForDatabaseMapper_Factory();
  }
}
