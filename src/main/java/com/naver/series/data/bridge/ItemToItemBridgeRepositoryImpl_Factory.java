/*
 * Dagger Factory for ItemToItemBridgeRepositoryImpl, built from the Series API service, a
 * bridge-data mapper and a contents-item mapper. get() resolves one value from each provider and
 * passes them to newInstance, which calls the constructor. The Singleton scope metadata tells the
 * component to keep one repository, though each direct get() still constructs a new one.
 */
package com.naver.series.data.bridge;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper;
import com.naver.series.data.mapper.bridge.BridgeDataMapper;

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
public final class ItemToItemBridgeRepositoryImpl_Factory implements Factory<ItemToItemBridgeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BridgeDataMapper> dataMapperProvider;

  private Provider<BridgeContentsItemMapper> contentsItemMapperProvider;

  @Override
  public ItemToItemBridgeRepositoryImpl get() {
    // The data mapper comes before the contents-item mapper here, the reverse of the curation and
    // non-serial factories, because that is this constructor's parameter order.
    return newInstance(serviceProvider.get(), dataMapperProvider.get(), contentsItemMapperProvider.get());
  }

  public static ItemToItemBridgeRepositoryImpl newInstance(SeriesApiService service,
      BridgeDataMapper dataMapper, BridgeContentsItemMapper contentsItemMapper) {
    return new ItemToItemBridgeRepositoryImpl(service, dataMapper, contentsItemMapper);
  }
}
