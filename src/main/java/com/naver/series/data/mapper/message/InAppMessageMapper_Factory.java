/*
 * Builds InAppMessageMapper instances for Dagger from one provider of InAppMessageContentMapper,
 * whose value is fetched when get() runs and passed to newInstance.
 */
package com.naver.series.data.mapper.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InAppMessageMapper_Factory implements Factory<InAppMessageMapper> {
  private Provider<InAppMessageContentMapper> inAppMessageContentMapperProvider;

  public InAppMessageMapper_Factory(
      Provider<InAppMessageContentMapper> inAppMessageContentMapperProvider) {
    this.inAppMessageContentMapperProvider = inAppMessageContentMapperProvider;
  }

  /**
   * Every call builds a new InAppMessageMapper; whether the content mapper inside it is shared
   * depends on how the provider is bound.
   */
  @Override
  public InAppMessageMapper get() {
    return newInstance(inAppMessageContentMapperProvider.get());
  }

  public static InAppMessageMapper newInstance(
      InAppMessageContentMapper inAppMessageContentMapper) {
    return new InAppMessageMapper(inAppMessageContentMapper);
  }
}
