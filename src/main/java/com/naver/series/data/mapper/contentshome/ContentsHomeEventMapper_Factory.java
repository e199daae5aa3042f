/*
 * Produces ContentsHomeEventMapper without any inputs. The resulting mapper is one of the eight
 * dependencies ContentsHomeMapper_Factory resolves.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeEventMapper_Factory implements Factory<ContentsHomeEventMapper> {
  @Override
  public ContentsHomeEventMapper get() {
    // Delegates to newInstance, so each call returns a distinct mapper object.
    return newInstance();
  }

  public static ContentsHomeEventMapper newInstance() {
    return new ContentsHomeEventMapper();
  }

  private static final class InstanceHolder {
    static final ContentsHomeEventMapper_Factory INSTANCE = new ContentsHomeEventMapper_Factory();
  }
}
