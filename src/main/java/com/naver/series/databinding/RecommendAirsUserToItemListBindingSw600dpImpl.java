/*
 * Binds the Sw600dp variant of the same layout with the same update cycle as
 * RecommendAirsUserToItemListBindingImpl: dirty bits in mDirtyFlags record what changed, and
 * executeBindings reads and clears them and updates only the matching views. This variant has no
 * container_recyclerview view, so its bindings array holds 10 slots and null is passed for
 * containerRecyclerview. Bit 0x1 marks a new or wholly changed feature, 0x8 a feature notice with
 * field id 97, and 0x10 a full invalidation. Only the feature is observed, through slot 0.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public class RecommendAirsUserToItemListBindingSw600dpImpl extends RecommendAirsUserToItemListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_title, 6);
    sViewsWithIds.put(R.id.title_suffix_text, 7);
    sViewsWithIds.put(R.id.btn_option, 8);
    // btn_option_close takes slot 9 here because this variant has no container_recyclerview slot;
    // the id-only views follow the six bound ones.
    sViewsWithIds.put(R.id.btn_option_close, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  // status bit map
  private long mDirtyFlags = -1L;

  public RecommendAirsUserToItemListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: bound views 0 to 5 plus four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RecommendAirsUserToItemListBindingSw600dpImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // null for containerRecyclerview, so any code using that base field must check it.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , null
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the marker tags mapBindings relied on to locate each bound view.
    this.contentsRecyclerview.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.titleDescription.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Last, so the first pass runs with every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is inside both masks, so the first pass after this applies every value.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (79 == variableId) {
      setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.UserToItemListFeature) variable);
    }
    else if (147 == variableId) {
      setNdsEventModel((com.naver.series.core.nstat.NdsEventModel) variable);
    }
    else if (158 == variableId) {
      setPresenter((com.naver.series.recommend.RecommendItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeature(@Nullable RecommendHomeSectionFeature.UserToItemListFeature Feature) {
    // Only the feature is observed; the old one is unregistered before the new one is listened to.
    updateRegistration(0, Feature);
    this.mFeature = Feature;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    // Schedules executeBindings instead of running it now, so several setters in a row cost one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setNdsEventModel(@Nullable NdsEventModel ndsEventModel) {
    this.mNdsEventModel = ndsEventModel;
  }

  @Override
  public void setPresenter(@Nullable RecommendItemPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFeatureChanged((com.naver.series.recommend.ui.RecommendHomeSectionFeature.UserToItemListFeature) object, fieldId);
    }
    return false;
  }
  private boolean onFeatureChanged(com.naver.series.recommend.ui.RecommendHomeSectionFeature.UserToItemListFeature Feature, int fieldId) {
    // field id 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized(this) {
        // Example: when only this bit is set, dirtyFlags is 0x8; it passes 0x19 but not 0x11, so
        // only the popup visibility is refreshed.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swap under the lock so a bit set concurrently is either consumed here or left for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String featureDescription = null;
    java.lang.String featureGetTitle = null;
    com.naver.series.recommend.ui.RecommendHomeSectionFeature.UserToItemListFeature Feature = mFeature;
    java.lang.String featureInformation = null;
    java.util.List<com.naver.series.home.model.AirsUserToItemContents> featureListData = null;
    boolean featureInfoPopupVisibility = false;

    // 0x19 covers every bit that can affect a view, so the feature is read only when something is
    // stale.
    if ((dirtyFlags & 0x19L) != 0) {



        if (Feature != null) {
          // read Feature.infoPopupVisibility
          featureInfoPopupVisibility = Feature.getInfoPopupVisibility();
        }
    // The text and list getters run only for 0x1 or 0x10; a 0x8 notice alone skips them.
    if (((dirtyFlags & 0x11L) != 0)) {

          if (Feature != null) {
            // read Feature.description
            featureDescription = Feature.getDescription();
            // read Feature.title
            featureGetTitle = Feature.getTitle();
            // read Feature.listData
            featureListData = Feature.getListData();
            // read Feature.information
            featureInformation = Feature.getInformation();
          }
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {

      com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, featureListData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, featureInformation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, featureDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureGetTitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // showHide receives false when the feature is null, the same as an unset popup flag.
      com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView4, featureInfoPopupVisibility);
    }
  }
}
