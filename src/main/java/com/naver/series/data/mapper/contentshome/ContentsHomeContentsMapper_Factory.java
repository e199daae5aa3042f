/*
 * Assembles ContentsHomeContentsMapper for Dagger from twelve mapper dependencies: age
 * restriction, notice, price tag, end bundle, related contents, three badge kinds, tags, time
 * deal, service type and sale type. The constructor only stores one provider per dependency. get()
 * resolves all twelve on each call and forwards them to newInstance, which calls the mapper's
 * constructor. The parameter order is identical in the constructor, get(), newInstance and the
 * mapper's constructor. All twelve types are distinct, so a reorder that breaks this alignment
 * fails at compile time, not at runtime.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.data.mapper.tag.TagItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeContentsMapper_Factory implements Factory<ContentsHomeContentsMapper> {
  /**
   * Each field is final and assigned once in the constructor. Each keeps a provider instead of a
   * mapper, so resolution waits until get() is called.
   */
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<ContentsHomeNoticeMapper> contentsHomeNoticeMapperProvider;

  private final Provider<ContentsPriceTagMapper> contentsPriceTagMapperProvider;

  private final Provider<EndBundleMapper> endBundleMapperProvider;

  private final Provider<EndRelatedContentsMapper> endRelatedContentsMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<TagItemMapper> tagItemMapperProvider;

  private final Provider<ContentsHomeContentsTimeDealMapper> contentsHomeContentsTimeDealMapperProvider;

  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<SaleTypeMapper> saleTypeMapperProvider;

  /**
   * Takes the twelve providers by position in the field order. Nothing is null-checked here, so a
   * null provider only surfaces as a NullPointerException when get() dereferences it.
   */
  public ContentsHomeContentsMapper_Factory(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ContentsHomeNoticeMapper> contentsHomeNoticeMapperProvider,
      Provider<ContentsPriceTagMapper> contentsPriceTagMapperProvider,
      Provider<EndBundleMapper> endBundleMapperProvider,
      Provider<EndRelatedContentsMapper> endRelatedContentsMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<TagItemMapper> tagItemMapperProvider,
      Provider<ContentsHomeContentsTimeDealMapper> contentsHomeContentsTimeDealMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<SaleTypeMapper> saleTypeMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.contentsHomeNoticeMapperProvider = contentsHomeNoticeMapperProvider;
    this.contentsPriceTagMapperProvider = contentsPriceTagMapperProvider;
    this.endBundleMapperProvider = endBundleMapperProvider;
    this.endRelatedContentsMapperProvider = endRelatedContentsMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.tagItemMapperProvider = tagItemMapperProvider;
    this.contentsHomeContentsTimeDealMapperProvider = contentsHomeContentsTimeDealMapperProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.saleTypeMapperProvider = saleTypeMapperProvider;
  }

  @Override
  public ContentsHomeContentsMapper get() {
    // Providers are queried left to right, age restriction first and sale type last. If one
    // throws, the later ones are never queried and the constructor is not reached, so no partly
    // built mapper is returned.
    return newInstance(ageRestrictionMapperProvider.get(), contentsHomeNoticeMapperProvider.get(), contentsPriceTagMapperProvider.get(), endBundleMapperProvider.get(), endRelatedContentsMapperProvider.get(), extraBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), tagItemMapperProvider.get(), contentsHomeContentsTimeDealMapperProvider.get(), stringToServiceTypeMapperProvider.get(), saleTypeMapperProvider.get());
  }

  /**
   * Lets code that already holds all twelve mappers build one directly without wrapping each in a
   * provider; every argument is forwarded unchanged.
   */
  public static ContentsHomeContentsMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      ContentsHomeNoticeMapper contentsHomeNoticeMapper,
      ContentsPriceTagMapper contentsPriceTagMapper, EndBundleMapper endBundleMapper,
      EndRelatedContentsMapper endRelatedContentsMapper, ExtraBadgeMapper extraBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      TagItemMapper tagItemMapper, ContentsHomeContentsTimeDealMapper contentsHomeContentsTimeDealMapper,
      StringToServiceTypeMapper stringToServiceTypeMapper, SaleTypeMapper saleTypeMapper) {
    return new ContentsHomeContentsMapper(ageRestrictionMapper, contentsHomeNoticeMapper, contentsPriceTagMapper, endBundleMapper, endRelatedContentsMapper, extraBadgeMapper, propertyBadgeMapper, rightBottomBadgeMapper, tagItemMapper, contentsHomeContentsTimeDealMapper, stringToServiceTypeMapper, saleTypeMapper);
  }
}
