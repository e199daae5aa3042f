/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * OsNotificationDialogFragment receives its injected members.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OsNotificationDialogFragment.class
)
public interface OsNotificationDialogFragment_GeneratedInjector {
  void injectOsNotificationDialogFragment(OsNotificationDialogFragment osNotificationDialogFragment);
}
