/*
 * Assembles GiftBoxRepositoryImpl from a SeriesApiService and three gift-box mappers, one each for
 * receiving, contents and metadata. The factory holds a provider for each and resolves them only
 * when get() is called. It then hands the resolved objects to newInstance, which calls the
 * repository constructor. With empty scope metadata and no field holding the result, each get()
 * returns a new repository.
 */
package com.naver.series.data.freebox;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxContentsMapper;
import com.naver.series.data.mapper.freebox.giftbox.GiftBoxMetaDataMapper;
import com.naver.series.data.mapper.freebox.giftbox.ReceiveGiftBoxMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GiftBoxRepositoryImpl_Factory implements Factory<GiftBoxRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ReceiveGiftBoxMapper> receiveGiftBoxMapperProvider;

  private final Provider<GiftBoxContentsMapper> giftBoxContentsMapperProvider;

  private final Provider<GiftBoxMetaDataMapper> giftBoxMetaDataMapperProvider;

  public GiftBoxRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ReceiveGiftBoxMapper> receiveGiftBoxMapperProvider,
      Provider<GiftBoxContentsMapper> giftBoxContentsMapperProvider,
      Provider<GiftBoxMetaDataMapper> giftBoxMetaDataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.receiveGiftBoxMapperProvider = receiveGiftBoxMapperProvider;
    this.giftBoxContentsMapperProvider = giftBoxContentsMapperProvider;
    this.giftBoxMetaDataMapperProvider = giftBoxMetaDataMapperProvider;
  }

  @Override
  public GiftBoxRepositoryImpl get() {
    // Arguments are evaluated left to right, so the receive mapper is obtained before the contents
    // and metadata mappers. If any provider throws, the later ones are skipped.
    return newInstance(serviceProvider.get(), receiveGiftBoxMapperProvider.get(), giftBoxContentsMapperProvider.get(), giftBoxMetaDataMapperProvider.get());
  }

  // Lets code that already owns the four dependencies construct the repository without going
  // through providers.
  public static GiftBoxRepositoryImpl newInstance(SeriesApiService service,
      ReceiveGiftBoxMapper receiveGiftBoxMapper, GiftBoxContentsMapper giftBoxContentsMapper,
      GiftBoxMetaDataMapper giftBoxMetaDataMapper) {
    return new GiftBoxRepositoryImpl(service, receiveGiftBoxMapper, giftBoxContentsMapper, giftBoxMetaDataMapper);
  }
}
