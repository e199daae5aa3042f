/*
 * Declares the fragment-scoped Hilt entry point that the OsNotificationDialogFragment base class
 * casts its component to in order to inject the fragment's members.
 */
package com.naver.series.common.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OsNotificationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OsNotificationDialogFragment_GeneratedInjector {
  void injectOsNotificationDialogFragment(OsNotificationDialogFragment osNotificationDialogFragment);
}
