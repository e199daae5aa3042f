/*
 * Static setters that write fragmentCreator and serviceTypeMapper into a RankingBridgeActivity,
 * one field per call. injectMembers does nothing, so these fields are filled only through the two
 * static methods.
 */
package com.naver.series.feature.bridge;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.navigator.FragmentCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RankingBridgeActivity_MembersInjector implements MembersInjector<RankingBridgeActivity> {
  @Override
  public void injectMembers(RankingBridgeActivity instance) {
  }

  public static void injectFragmentCreator(RankingBridgeActivity instance, FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectServiceTypeMapper(RankingBridgeActivity instance, StringToServiceTypeMapper serviceTypeMapper) {
    instance.serviceTypeMapper = serviceTypeMapper;
  }
}
