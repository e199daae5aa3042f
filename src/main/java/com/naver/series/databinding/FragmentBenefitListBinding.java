/*
 * Defines the data-binding contract for the benefit list layout: the list, a guideline, an
 * empty-state icon and a nullable visible variable whose setter a subclass supplies. Both bind
 * overloads pass the fragment_benefit_list layout id to ViewDataBinding.bind and cast the result
 * to this type.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class FragmentBenefitListBinding extends ViewDataBinding {
  public final RecyclerView benefitRecyclerView;

  public final Guideline bottomGuideLine;

  public final ImageView icEmpty;

  /**
   * Nullable; the implementation unboxes it with safeUnbox, so null behaves as false.
   */
  protected Boolean mVisible;

  protected FragmentBenefitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView benefitRecyclerView, Guideline bottomGuideLine, ImageView icEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitRecyclerView = benefitRecyclerView;
    this.bottomGuideLine = bottomGuideLine;
    this.icEmpty = icEmpty;
  }

  public abstract void setVisible(Boolean visible);

  /**
   * Uses the default binding component registered with DataBindingUtil.
   */
  public static FragmentBenefitListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBenefitListBinding bind(View view, Object component) {
    // The cast requires the view to belong to fragment_benefit_list.
    return (FragmentBenefitListBinding)bind(component, view, R.layout.fragment_benefit_list);
  }
}
