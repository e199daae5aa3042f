/*
 * Binds one benefit banner entry to a square layout made of an image, a remaining-period text and
 * a clickable root. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The bits are 0x1 image, 0x2 isOnlyImage, 0x4 item, 0x8 clickHandler and 0x10
 * full invalidation, and each view mask includes 0x10 so a full pass updates everything. Clicks on
 * the root reach _internalCallbackOnClick through mCallback1, which reads the item and handler
 * current at click time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.generated.callback.OnClickListener;

public class RecommendTopBannerBenefitSquareItemBindingImpl extends RecommendTopBannerBenefitSquareItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RecommendTopBannerBenefitSquareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)        {
            // mapBindings walks the root view and collects its three tagged views into an array
            // indexed by tag number; both lookup tables are null, so no included layouts or
            // id-only views are gathered.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private RecommendTopBannerBenefitSquareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observed fields are registered, which is why onFieldChange can always return
            // false; slot 1 is the image, slot 0 the root layout and slot 2 the event-time text.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
            // The tags let mapBindings find these views; they are cleared once the views are held
            // in fields.
            this.benefitBannerImage.setTag(null);
            this.benefitBannerRoot.setTag(null);
            this.benefitEventTime.setTag(null);
            // Storing this binding on the root lets a later bind on the same view return this
            // instance instead of building a new one.
            setRootTag(root);
            // listeners
            mCallback1 = new OnClickListener(this, 1);
            // This has to follow the creation of mCallback1, because the first rebind attaches
            // that listener to the root under bit 0x10.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigning rather than OR-ing is enough, because 0x10 is part of every mask
                    // checked in executeBindings (0x11, 0x14, 0x16 and 0x10 itself).
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any set bit counts as pending, including the initial all-ones value if it
                    // has not been replaced yet.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                // Each id matches the one the corresponding setter passes to
                // notifyPropertyChanged; an id not listed leaves the binding untouched and returns
                // false, and a value of the wrong type fails on the cast.
                if (96 == variableId) {
                    setImage((com.naver.series.recommend.model.BenefitPanelImage) variable);
                }
                else if (109 == variableId) {
                    setIsOnlyImage((java.lang.Boolean) variable);
                }
                else if (122 == variableId) {
                    setItem((com.naver.series.recommend.model.BenefitPanelItem) variable);
                }
                else if (30 == variableId) {
                    setClickHandler((com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler) variable);
                }
                else {
                    variableSet = false;
                }
                    return variableSet;
        }

        @Override
        public void setImage(@Nullable com.naver.series.recommend.model.BenefitPanelImage Image) {
            this.mImage = Image;
            synchronized(this) {
                // Bit 0x1 only takes part in mask 0x11, so a new image reloads the picture and
                // nothing else.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(96);
            super.requestRebind();
        }
        @Override
        public void setIsOnlyImage(@Nullable java.lang.Boolean IsOnlyImage) {
            this.mIsOnlyImage = IsOnlyImage;
            synchronized(this) {
                // Bit 0x2 only takes part in mask 0x16, so it affects just the visibility of the
                // remaining-period text.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(109);
            super.requestRebind();
        }
        @Override
        public void setItem(@Nullable com.naver.series.recommend.model.BenefitPanelItem Item) {
            this.mItem = Item;
            synchronized(this) {
                // Bit 0x4 is in masks 0x14 and 0x16, so a new item refreshes the content
                // description, the period text and its visibility.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(122);
            super.requestRebind();
        }
        @Override
        public void setClickHandler(@Nullable com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler ClickHandler) {
            this.mClickHandler = ClickHandler;
            synchronized(this) {
                // Bit 0x8 is in no view mask, because the handler is only read when a click
                // happens; the rebind still runs but changes no view.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered (local field count 0), so there is never a
            // change to report.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Reading and clearing under the same lock means a setter that runs during this
                // pass sets a fresh bit and schedules another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.naver.series.recommend.model.BenefitPanelImage image = mImage;
            java.lang.Boolean isOnlyImage = mIsOnlyImage;
            com.naver.series.recommend.model.BenefitPanelConfig itemBenefitPanelConfig = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxMIsOnlyImage = false;
            java.lang.String itemBenefitPanelConfigTextRemainPeriod = null;
            boolean itemBenefitPanelConfigTextRemainPeriodJavaLangObjectNull = false;
            boolean showRemainPeriod = false;
            com.naver.series.recommend.model.BenefitPanelItem item = mItem;
            java.lang.String stringValueMImageMainImageUrl = null;
            java.lang.String itemBenefitPanelTitle = null;

            if ((dirtyFlags & 0x11L) != 0) {


                    if (image != null) {
                        // read image.mainImageUrl
                        stringValueMImageMainImageUrl = image.getMainImageUrl();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isOnlyImage)
                    androidxDatabindingViewDataBindingSafeUnboxMIsOnlyImage = androidx.databinding.ViewDataBinding.safeUnbox(isOnlyImage);
                    // the remaining period is only checked when the image is shown alone
                    if (androidxDatabindingViewDataBindingSafeUnboxMIsOnlyImage) {
                        // These bits record which side of isOnlyImage was taken: 0x40 means the
                        // period text must be read and null-checked below, 0x20 means nothing more
                        // is needed. For example, if only isOnlyImage changed to true, dirtyFlags
                        // goes from 0x2 to 0x42, so the config is read at the 0x40 step even
                        // though the 0x14 block was skipped.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {



                    if (item != null) {
                        // read item.benefitPanelConfig
                        itemBenefitPanelConfig = item.getBenefitPanelConfig();
                        // read item.benefitPanelTitle
                        itemBenefitPanelTitle = item.getBenefitPanelTitle();
                    }


                    if (itemBenefitPanelConfig != null) {
                        // read item.benefitPanelConfig.textRemainPeriod
                        itemBenefitPanelConfigTextRemainPeriod = itemBenefitPanelConfig.getTextRemainPeriod();
                    }
            }
            // The item and config are read again here because the 0x14 block may not have run in
            // this pass; when both run, the repeated reads give the same values.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (item != null) {
                        // read item.benefitPanelConfig
                        itemBenefitPanelConfig = item.getBenefitPanelConfig();
                    }
                    if (itemBenefitPanelConfig != null) {
                        // read item.benefitPanelConfig.textRemainPeriod
                        itemBenefitPanelConfigTextRemainPeriod = itemBenefitPanelConfig.getTextRemainPeriod();
                    }
                    // read item.benefitPanelConfig.textRemainPeriod != null
                    itemBenefitPanelConfigTextRemainPeriodJavaLangObjectNull = (itemBenefitPanelConfigTextRemainPeriod) != (null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // For example, a null isOnlyImage unboxes to false, so the text is hidden;
                    // true with a period string shows it; true with a null period hides it.
                    showRemainPeriod = androidxDatabindingViewDataBindingSafeUnboxMIsOnlyImage ? itemBenefitPanelConfigTextRemainPeriodJavaLangObjectNull : false;
            }

                if ((dirtyFlags & 0x14L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

                    this.benefitBannerImage.setContentDescription(itemBenefitPanelTitle);
                }
                if ((dirtyFlags & 0x14L) != 0) {

                    // The period text is written whenever the item changes, even while hidden,
                    // because visibility is handled separately under mask 0x16.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitEventTime, itemBenefitPanelConfigTextRemainPeriod);
                }
                if ((dirtyFlags & 0x11L) != 0) {

                    // A null image leaves the URL null, and the image adapter receives that null.
                    com.naver.series.common.databinding.CustomBindingAdapterKt.loadBenefitImage(this.benefitBannerImage, stringValueMImageMainImageUrl);
                }
                if ((dirtyFlags & 0x10L) != 0) {

                    // Setters never set 0x10, so the listener is attached only after construction
                    // or invalidateAll.
                    this.benefitBannerRoot.setOnClickListener(mCallback1);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                    com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.benefitEventTime, showRemainPeriod);
                }
        }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Reading the fields at click time makes a click use the latest item and handler; a
            // null handler ignores the click, while a null item is passed on unchanged.
            com.naver.series.recommend.model.BenefitPanelItem item = mItem;
            com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler clickHandler = mClickHandler;
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {




                clickHandler.onClickItem(callbackArg_0, item);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
