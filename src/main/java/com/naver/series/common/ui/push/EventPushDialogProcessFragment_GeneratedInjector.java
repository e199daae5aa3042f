/*
 * Entry point installed in Hilt's fragment component. The fragment base class casts its component
 * to this interface and calls the single method to fill the fragment's fields.
 */
package com.naver.series.common.ui.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventPushDialogProcessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPushDialogProcessFragment_GeneratedInjector {
  void injectEventPushDialogProcessFragment(EventPushDialogProcessFragment eventPushDialogProcessFragment);
}
