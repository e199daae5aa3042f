/*
 * Hands out the activity's ViewModelStore, so ViewModels kept there are shared with the activity.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EventDetailPageFragmentActivityViewModelStore4(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  /**
   * The store is looked up per call, and requireActivity throws when the fragment is detached.
   */
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
