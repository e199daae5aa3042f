/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it are shared at activity
 * scope.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EventDetailPageFragmentActivityViewModelStore1(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  /**
   * requireActivity throws when called before attach or after detach.
   */
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
