/*
 * Entry point installed in the fragment component that injects a RewardFortuneCookiePopup's
 * members. The popup base class reaches it by casting its component object.
 */
package com.naver.series.common.ui.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RewardFortuneCookiePopup.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface RewardFortuneCookiePopup_GeneratedInjector {
    void injectRewardFortuneCookiePopup(RewardFortuneCookiePopup rewardFortuneCookiePopup);
}
