/*
 * Builds ReceiveGiftBoxMapper objects from two providers, a UseTypeMapper and a
 * StyledTextSpanMapper, resolving both inside get and handing them to newInstance.
 */
package com.naver.series.data.mapper.freebox.giftbox;

import com.naver.series.data.mapper.common.StyledTextSpanMapper;
import com.naver.series.data.mapper.common.UseTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class ReceiveGiftBoxMapper_Factory implements Factory<ReceiveGiftBoxMapper> {
  private Provider<UseTypeMapper> useTypeMapperProvider;

  private Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  @Override
  public ReceiveGiftBoxMapper get() {
    // Queries both providers on each call, use-type first, and returns a new mapper every time.
    return newInstance(useTypeMapperProvider.get(), styledTextSpanMapperProvider.get());
  }

  // Argument order must follow the ReceiveGiftBoxMapper constructor: the use-type mapper first,
  // then the styled-text mapper.
  public static ReceiveGiftBoxMapper newInstance(UseTypeMapper useTypeMapper,
      StyledTextSpanMapper styledTextSpanMapper) {
    return new ReceiveGiftBoxMapper(useTypeMapper, styledTextSpanMapper);
  }
}
