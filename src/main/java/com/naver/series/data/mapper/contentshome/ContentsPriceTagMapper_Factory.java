/*
 * Creates ContentsPriceTagMapper, which takes no inputs and is the price-tag dependency consumed
 * by ContentsHomeContentsMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsPriceTagMapper_Factory implements Factory<ContentsPriceTagMapper> {
  @Override
  public ContentsPriceTagMapper get() {
    // A new price-tag mapper is constructed on every call; nothing is cached in this factory.
    return newInstance();
  }

  public static ContentsPriceTagMapper newInstance() {
    return new ContentsPriceTagMapper();
  }

  private static final class InstanceHolder {
    static final ContentsPriceTagMapper_Factory INSTANCE = new ContentsPriceTagMapper_Factory();
  }
}
