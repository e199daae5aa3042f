/*
 * Creates RewardCookiePieceHistoryMapper objects for Dagger. The mapper takes no dependencies, so
 * get simply calls newInstance and returns a new object each time.
 */
package com.naver.series.data.mapper.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardCookiePieceHistoryMapper_Factory implements Factory<RewardCookiePieceHistoryMapper> {
  @Override
  public RewardCookiePieceHistoryMapper get() {
    return newInstance();
  }

  public static RewardCookiePieceHistoryMapper newInstance() {
    return new RewardCookiePieceHistoryMapper();
  }

  /**
   * Holds one shared factory, which the JVM builds the first time this nested class is
   * initialised.
   */
  private static final class InstanceHolder {
    static final RewardCookiePieceHistoryMapper_Factory INSTANCE = new RewardCookiePieceHistoryMapper_Factory();
  }
}
