/*
 * Builds EndContentsEntityMapper objects from three mappers: an AgeRestrictionRuleTypeMapper from
 * the contents package, a RelatedContentsEntityMapper and a TagItemEntityMapper. The factory holds
 * only providers. Each get resolves all three and passes them positionally to the mapper's
 * constructor, so the order of arguments in get, newInstance and the constructor must stay
 * aligned.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EndContentsEntityMapper_Factory implements Factory<EndContentsEntityMapper> {
  /**
   * None of these providers is read until get is called, so building the factory triggers no
   * dependency creation.
   */
  private Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider;

  private Provider<RelatedContentsEntityMapper> relatedContentsEntityMapperProvider;

  private Provider<TagItemEntityMapper> tagItemEntityMapperProvider;

  /**
   * Unlike most factories here, this constructor is public, so the factory can be built directly
   * as well as through create.
   */
  public EndContentsEntityMapper_Factory(
      Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider,
      Provider<RelatedContentsEntityMapper> relatedContentsEntityMapperProvider,
      Provider<TagItemEntityMapper> tagItemEntityMapperProvider) {
    this.ageRestrictionRuleTypeMapperProvider = ageRestrictionRuleTypeMapperProvider;
    this.relatedContentsEntityMapperProvider = relatedContentsEntityMapperProvider;
    this.tagItemEntityMapperProvider = tagItemEntityMapperProvider;
  }

  public static EndContentsEntityMapper_Factory create(
      Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider,
      Provider<RelatedContentsEntityMapper> relatedContentsEntityMapperProvider,
      Provider<TagItemEntityMapper> tagItemEntityMapperProvider) {
    // Does exactly what the public constructor does.
    return new EndContentsEntityMapper_Factory(ageRestrictionRuleTypeMapperProvider, relatedContentsEntityMapperProvider, tagItemEntityMapperProvider);
  }

  @Override
  public EndContentsEntityMapper get() {
    // Resolves the three providers left to right. A new EndContentsEntityMapper is built on every
    // call, because the factory stores no result.
    return newInstance(ageRestrictionRuleTypeMapperProvider.get(), relatedContentsEntityMapperProvider.get(), tagItemEntityMapperProvider.get());
  }

  /**
   * Takes concrete mappers, for callers that already hold them and need no provider indirection.
   */
  public static EndContentsEntityMapper newInstance(
      AgeRestrictionRuleTypeMapper ageRestrictionRuleTypeMapper,
      RelatedContentsEntityMapper relatedContentsEntityMapper,
      TagItemEntityMapper tagItemEntityMapper) {
    return new EndContentsEntityMapper(ageRestrictionRuleTypeMapper, relatedContentsEntityMapper, tagItemEntityMapper);
  }
}
