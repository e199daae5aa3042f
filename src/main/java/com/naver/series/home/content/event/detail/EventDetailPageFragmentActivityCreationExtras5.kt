/*
 * Provides CreationExtras for a ViewModel lookup: the given function's result when it is non-null,
 * else the activity's default extras.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EventDetailPageFragmentActivityCreationExtras5(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
  /**
   * Both a null function and a null result take the fallback, and requireActivity throws while the
   * fragment is detached.
   */
  override fun invoke(): CreationExtras = function?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
