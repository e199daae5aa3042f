/*
 * Assembles RewardRepositoryImpl from the Series API service and six reward mappers. The mappers
 * cover the reward page, the floating banner, cookie-piece receiving, exchange and history, and
 * ad-watch mission results. Each of the seven dependencies comes from its own provider field.
 * get() resolves them in declaration order and passes them positionally to the static newInstance,
 * which calls the seven-argument constructor.
 */
package com.naver.series.data.reward;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.reward.ReceiveRewardCookiePieceResultMapper;
import com.naver.series.data.mapper.reward.RewardCookiePieceExchangeResultMapper;
import com.naver.series.data.mapper.reward.RewardCookiePieceHistoryMapper;
import com.naver.series.data.mapper.reward.RewardFloatingBannerMapper;
import com.naver.series.data.mapper.reward.RewardMissionAdWatchResultMapper;
import com.naver.series.data.mapper.reward.RewardPageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardRepositoryImpl_Factory implements Factory<RewardRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<RewardPageMapper> pageMapperProvider;

  private Provider<RewardFloatingBannerMapper> floatingBannerMapperProvider;

  private Provider<ReceiveRewardCookiePieceResultMapper> receiveCookiePieceResultMapperProvider;

  private Provider<RewardCookiePieceExchangeResultMapper> cookiePieceExchangeResultMapperProvider;

  private Provider<RewardCookiePieceHistoryMapper> cookiePieceHistoryMapperProvider;

  private Provider<RewardMissionAdWatchResultMapper> missionAdWatchResultMapperProvider;

  @Override
  public RewardRepositoryImpl get() {
    // Every mapper has its own type, so a mistaken reordering of this positional list causes a
    // compile error. Each get() resolves all seven providers and builds a new repository.
    return newInstance(serviceProvider.get(), pageMapperProvider.get(), floatingBannerMapperProvider.get(), receiveCookiePieceResultMapperProvider.get(), cookiePieceExchangeResultMapperProvider.get(), cookiePieceHistoryMapperProvider.get(), missionAdWatchResultMapperProvider.get());
  }

  /**
   * Callable directly when the service and mappers are already built. The parameters follow the
   * provider-field order, with the service first.
   */
  public static RewardRepositoryImpl newInstance(SeriesApiService service,
      RewardPageMapper pageMapper, RewardFloatingBannerMapper floatingBannerMapper,
      ReceiveRewardCookiePieceResultMapper receiveCookiePieceResultMapper,
      RewardCookiePieceExchangeResultMapper cookiePieceExchangeResultMapper,
      RewardCookiePieceHistoryMapper cookiePieceHistoryMapper,
      RewardMissionAdWatchResultMapper missionAdWatchResultMapper) {
    return new RewardRepositoryImpl(service, pageMapper, floatingBannerMapper, receiveCookiePieceResultMapper, cookiePieceExchangeResultMapper, cookiePieceHistoryMapper, missionAdWatchResultMapper);
  }
}
