/*
 * Binds the daily-free layout: the title, description and list follow the feature, and the more
 * button forwards clicks to the presenter. setFeature observes the feature in slot 0 and sets bit
 * 0x1, setPresenter sets bit 0x2, and invalidateAll sets 0x4; executeBindings reads and clears
 * these bits under the lock and applies only what they call for. A click on the more button
 * reaches _internalCallbackOnClick through the OnClickListener wrapper, which reads mPresenter and
 * mFeature at click time rather than at bind time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public class RecommendDailyFreeContentsListBindingImpl extends RecommendDailyFreeContentsListBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ad_daily_free_bottom has an id without a binding, so it takes slot 5 after the bound
    // views 0 to 4.
    sViewsWithIds.put(R.id.ad_daily_free_bottom, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mMoreClickListener;

  // status bit map
  private long mDirtyFlags = -1L;

  public RecommendDailyFreeContentsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0, four bound views 1 to 4, and the ad container at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecommendDailyFreeContentsListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.btnMore.setTag(null);
    this.contentsRecyclerview.setTag(null);
    this.labelDescription.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mMoreClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
    // Last, so the first pass sees the listener and every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes both checks, 0x4 and 0x5, so the first pass attaches the click listener
      // and sets the texts and the list.
      mDirtyFlags = 0x4L;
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
      setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.DailyFreeContentsListFeature) variable);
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
  public void setFeature(@Nullable RecommendHomeSectionFeature.DailyFreeContentsListFeature Feature) {
    updateRegistration(0, Feature);
    this.mFeature = Feature;
    synchronized(this) {
      // 0x1 falls in mask 0x5, so a new feature refreshes the texts and list but does not attach
      // the listener again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable RecommendItemPresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The click handler reads mPresenter when a click arrives, so a new presenter takes effect on
    // the next click without any view change.
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFeatureChanged((com.naver.series.recommend.ui.RecommendHomeSectionFeature.DailyFreeContentsListFeature) object, fieldId);
    }
    return false;
  }
  private boolean onFeatureChanged(com.naver.series.recommend.ui.RecommendHomeSectionFeature.DailyFreeContentsListFeature Feature, int fieldId) {
    // field id 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // presenter
    com.naver.series.recommend.RecommendItemPresenter presenter = mPresenter;
    // Feature
    com.naver.series.recommend.ui.RecommendHomeSectionFeature.DailyFreeContentsListFeature Feature = mFeature;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // A null presenter makes the click do nothing; the feature may still be null and is passed on
    // as it is.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      // sourceId is not checked because this binding registers a single click callback.
      presenter.onClickDailyFreeMore(callbackArg_0, Feature);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String featureDescription = null;
    java.lang.String featureTitle = null;
    com.naver.series.recommend.ui.RecommendHomeSectionFeature.DailyFreeContentsListFeature Feature = mFeature;
    java.util.List<com.naver.series.data.model.contents.ContentsVO> featureListData = null;

    // 0x5 means a new feature or a full invalidation; only then are the getters called.
    if ((dirtyFlags & 0x5L) != 0) {

        if (Feature != null) {
          // read Feature.description
          featureDescription = Feature.getDescription();
          // read Feature.title
          featureTitle = Feature.getTitle();
          // read Feature.listData
          featureListData = Feature.getListData();
        }
    }
    // The listener is attached only on a full invalidation, since the listener object never
    // changes after the constructor.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnMore.setOnClickListener(mMoreClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null feature, null is passed for the list and for both texts.
      com.naver.series.recommend.ui.MoreListAdapterKt.bindItemCount(this.contentsRecyclerview, featureListData, (java.lang.Boolean)true);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescription, featureDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureTitle);
    }
  }
}
