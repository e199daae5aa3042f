/*
 * Yields the CreationExtras for a ViewModel lookup: the supplied function's non-null result,
 * otherwise the host activity's defaults.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EventDetailPageFragmentActivityCreationExtras2(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
  /**
   * A null function and a null result both fall back, and requireActivity throws if the fragment
   * is detached.
   */
  override fun invoke(): CreationExtras = function?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
