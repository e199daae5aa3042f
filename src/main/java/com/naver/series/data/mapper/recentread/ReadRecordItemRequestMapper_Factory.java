/*
 * Supplies ReadRecordItemRequestMapper to Dagger by calling its no-argument constructor; get()
 * forwards to the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadRecordItemRequestMapper_Factory implements Factory<ReadRecordItemRequestMapper> {
  @Override
  public ReadRecordItemRequestMapper get() {
    return newInstance();
  }

  public static ReadRecordItemRequestMapper newInstance() {
    // Every call, whether through get() or made directly, creates a separate mapper; the factory
    // holds no instance state.
    return new ReadRecordItemRequestMapper();
  }

  private static final class InstanceHolder {
    static final ReadRecordItemRequestMapper_Factory INSTANCE = new ReadRecordItemRequestMapper_Factory();
  }
}
