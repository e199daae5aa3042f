/*
 * Hilt entry point in the fragment component; Hilt_HomeOsNotificationDialogFragment casts its
 * generated component to this interface to inject HomeOsNotificationDialogFragment's members.
 */
package com.naver.series.feature.home.recommend.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeOsNotificationDialogFragment.class)
@GeneratedEntryPoint
public interface HomeOsNotificationDialogFragment_GeneratedInjector {
  void injectHomeOsNotificationDialogFragment(
      HomeOsNotificationDialogFragment homeOsNotificationDialogFragment);
}
