/*
 * Supplies BenefitChatSectionMapper instances to Dagger's object graph. The mapper needs no
 * collaborators, so get() simply delegates to newInstance(), which calls the no-argument
 * constructor.
 */
package com.naver.series.data.mapper.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BenefitChatSectionMapper_Factory implements Factory<BenefitChatSectionMapper> {
  @Override
  public BenefitChatSectionMapper get() {
    // Returns a freshly constructed mapper each time, because no instance is held by this factory.
    return newInstance();
  }

  public static BenefitChatSectionMapper newInstance() {
    return new BenefitChatSectionMapper();
  }

  private static final class InstanceHolder {
    static final BenefitChatSectionMapper_Factory INSTANCE = new BenefitChatSectionMapper_Factory();
  }
}
