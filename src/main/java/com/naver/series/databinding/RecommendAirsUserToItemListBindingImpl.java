/*
 * Binds the default variant of the layout: it maps the inflated views into an array, wires them
 * into the base fields, and reapplies feature values to the views when dirty bits mark them stale.
 * Setting the feature registers a listener on it in slot 0, and its change notices arrive through
 * onFieldChange and onFeatureChanged, which set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits under the lock and updates only the views tied
 * to the set bits. Bit 0x1 marks a new or wholly changed feature, 0x8 a notice with field id 97,
 * and 0x10 a full invalidation.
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

public class RecommendAirsUserToItemListBindingImpl extends RecommendAirsUserToItemListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that carry ids but no expressions get fixed slots after the bound ones, 6 to 10, so
    // mapBindings can place them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_title, 6);
    sViewsWithIds.put(R.id.title_suffix_text, 7);
    sViewsWithIds.put(R.id.btn_option, 8);
    sViewsWithIds.put(R.id.container_recyclerview, 9);
    sViewsWithIds.put(R.id.btn_option_close, 10);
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

  public RecommendAirsUserToItemListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the total slot count: indexes 0 to 5 for views tagged for binding in the layout, plus
    // the five id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RecommendAirsUserToItemListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed slot, used for the feature.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    // Clear the marker tags that mapBindings used to find each bound view, so those tags are not
    // left on the views.
    this.contentsRecyclerview.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.titleDescription.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root so a later bind call on the same view returns this instance.
    setRootTag(root);
    // Must come last: the first executeBindings pass needs every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so the initial -1 and any earlier bits are dropped; 0x10 alone
      // passes both masks in executeBindings, so every view is refreshed.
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
    // Ids not matched here return false, so the caller can tell the variable does not belong to
    // this layout.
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
    // Moves the listener in slot 0 from the previous feature to this one; with null it only
    // unregisters.
    updateRegistration(0, Feature);
    this.mFeature = Feature;
    synchronized(this) {
      // 0x1 lies in both masks 0x11 and 0x19, so a new feature refreshes the texts, the list and
      // the popup.
      mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered on this binding, using the same id 79 that setVariable maps to
    // the feature.
    notifyPropertyChanged(79);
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
  /**
   * Returns true only for the ids it handles, which tells the caller a rebind is needed; any other
   * field id is ignored.
   */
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
        // Example: a notice with field id 97 leaves dirtyFlags at 0x8; 0x8 & 0x19 is nonzero but
        // 0x8 & 0x11 is zero, so only showHide on mboundView4 runs and the texts and list keep
        // their values.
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
      // Read and clear under the lock so a bit set by another thread lands either in this pass or
      // in the next rebind, and is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String featureDescription = null;
    java.lang.String featureGetTitle = null;
    // Copy the field once so every read below uses the same feature even if setFeature runs
    // meanwhile.
    com.naver.series.recommend.ui.RecommendHomeSectionFeature.UserToItemListFeature Feature = mFeature;
    java.lang.String featureInformation = null;
    java.util.List<com.naver.series.home.model.AirsUserToItemContents> featureListData = null;
    boolean featureInfoPopupVisibility = false;

    if ((dirtyFlags & 0x19L) != 0) {


      // With a null feature the defaults stay: null strings and list and false visibility, and
      // these are then applied to the views.
      if (Feature != null) {
        // read Feature.infoPopupVisibility
        featureInfoPopupVisibility = Feature.getInfoPopupVisibility();
      }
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

      com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView4, featureInfoPopupVisibility);
    }
  }
}
