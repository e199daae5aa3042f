/*
 * Fragment-component entry point. The popup's base class casts its component to this type and
 * calls the method once on attach to inject the popup's fields.
 */
package com.naver.series.viewer.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RewardFortuneCookiePopup.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RewardFortuneCookiePopup_GeneratedInjector {
  void injectRewardFortuneCookiePopup(RewardFortuneCookiePopup rewardFortuneCookiePopup);
}
