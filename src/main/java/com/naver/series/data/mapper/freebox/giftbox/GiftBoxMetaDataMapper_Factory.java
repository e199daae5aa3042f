/*
 * Supplies GiftBoxMetaDataMapper objects, whose constructor takes no arguments, so get only
 * forwards to newInstance and returns a new object on every call.
 */
package com.naver.series.data.mapper.freebox.giftbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GiftBoxMetaDataMapper_Factory implements Factory<GiftBoxMetaDataMapper> {
  @Override
  public GiftBoxMetaDataMapper get() {
    return newInstance();
  }

  // Static creation path that needs no factory instance. It holds no state, so calling it twice
  // yields two separate mappers.
  public static GiftBoxMetaDataMapper newInstance() {
    return new GiftBoxMetaDataMapper();
  }

  private static final class InstanceHolder {
    static final GiftBoxMetaDataMapper_Factory INSTANCE = new GiftBoxMetaDataMapper_Factory();
  }
}
