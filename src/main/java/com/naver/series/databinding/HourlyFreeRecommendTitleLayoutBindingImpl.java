/*
 * Keeps a nickname text, a title text and the root layout in step with three LiveData values of
 * HourlyFreeViewModel. Observer callbacks and setViewModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * values the bits call for and pushes them to the views. The recommendation list is read and
 * observed only while the title value is non-null. The root gets a true flag through
 * showHideDeprecated only when that title exists and the list has at least one item.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem;

import java.util.List;

public class HourlyFreeRecommendTitleLayoutBindingImpl extends HourlyFreeRecommendTitleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HourlyFreeRecommendTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from root into the array the private constructor
        // unpacks: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HourlyFreeRecommendTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observed fields, matching the local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has located the views.
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view; with no view
        // model yet the texts are null and recommendExist is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone lies inside every mask in executeBindings
                // (0x1f, 0x1a, 0x1d, 0x1c), so it forces each branch to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 221 is accepted and routed to setViewModel; any other id changes
        // nothing and returns false, so the caller knows it was not handled.
        if (221 == variableId) {
            setViewModel((HourlyFreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HourlyFreeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside masks 0x1a, 0x1d and 0x1c, so a new view model re-reads the
            // nickname and title and rebinds the root visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 list, 1 nickname, 2
        // title; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendList((LiveData<List<HourlyFreeItem>>) object, fieldId);
            case 1 :
                return onChangeRecommendNickname((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeRecommendTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendList(LiveData<List<HourlyFreeItem>> RecommendList, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the list dirty; any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecommendNickname(LiveData<String> RecommendNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecommendTitle(LiveData<String> RecommendTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.naver.series.freebox.hourlyfree.model.HourlyFreeItem>> RecommendList = null;
        java.lang.String RecommendNicknameGetValue = null;
        int ViewModelRecommendListGetValueSize = 0;
        java.lang.String RecommendTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> RecommendNickname = null;
        boolean recommendExist = false;
        java.util.List<com.naver.series.freebox.hourlyfree.model.HourlyFreeItem> ViewModelRecommendListGetValue = null;
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> RecommendTitle = null;
        boolean RecommendNicknameGetValueJavaLangObjectNull = false;
        boolean ViewModelRecommendListGetValueSizeInt0 = false;
        boolean RecommendTitleGetValueJavaLangObjectNull = false;


        // 0x1f covers the five stored bits; the derived bits 0x20 and 0x40 are added below only to
        // this local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a means the nickname, the view model or a full invalidation changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.getRecommendNickname() : null
                    RecommendNickname = ((viewModel != null) ? viewModel.getRecommendNickname() : null);

                    // Keeps slot 1 attached to the current nickname LiveData so later changes
                    // reach onChangeRecommendNickname.
                    updateLiveDataRegistration(1, RecommendNickname);


                    if (RecommendNickname != null) {
                        // read viewModel.recommendNickname.getValue()
                        RecommendNicknameGetValue = RecommendNickname.getValue();
                    }


                    // read viewModel.recommendNickname.getValue() != null
                    RecommendNicknameGetValueJavaLangObjectNull = (RecommendNicknameGetValue) != (null);
            }
            // 0x1d also includes the list bit 0x1, so a list change re-reads the title, which
            // decides whether the list is read at all.
            if ((dirtyFlags & 0x1dL) != 0) {

                    // read viewModel != null ? viewModel.getRecommendTitle() : null
                    RecommendTitle = ((viewModel != null) ? viewModel.getRecommendTitle() : null);

                    updateLiveDataRegistration(2, RecommendTitle);


                    if (RecommendTitle != null) {
                        // read viewModel.recommendTitle.getValue()
                        RecommendTitleGetValue = RecommendTitle.getValue();
                    }


                    // read viewModel.recommendTitle.getValue() != null
                    RecommendTitleGetValueJavaLangObjectNull = (RecommendTitleGetValue) != (null);
                // Records the title's nullness as bit 0x40 (non-null) or 0x20 (null) in the local
                // copy; 0x40 gates the list read below.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(RecommendTitleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Example: title "A" sets 0x40, a list of 3 items is read and 3 > 0 gives true; a null
        // title leaves the list unread, the size stays 0 and the check is false.
        if ((dirtyFlags & 0x40L) != 0) {



                    // read viewModel != null ? viewModel.getRecommendList() : null
                    RecommendList = ((viewModel != null) ? viewModel.getRecommendList() : null);

                    // The list is registered in slot 0 only on passes where the title is non-null.
                    updateLiveDataRegistration(0, RecommendList);


                    if (RecommendList != null) {
                        // read viewModel.recommendList.getValue()
                        ViewModelRecommendListGetValue = RecommendList.getValue();
                    }


                    // A null list value counts as size 0.
                    if (ViewModelRecommendListGetValue != null) {
                        // read viewModel.recommendList.getValue().size()
                        ViewModelRecommendListGetValueSize = ViewModelRecommendListGetValue.size();
                    }


                    // read viewModel.recommendList.getValue().size() > 0
                    ViewModelRecommendListGetValueSizeInt0 = (ViewModelRecommendListGetValueSize) > (0);
        }

        // recommendExist is true only with a non-null title and at least one list item.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read (viewModel.recommendList.getValue().size() > 0) && (viewModel.recommendTitle.getValue() != null)
                recommendExist = (ViewModelRecommendListGetValueSizeInt0) && (RecommendTitleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Root visibility depends on the title and the list, so it is updated under 0x1d and
            // not when only the nickname changed.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView0, recommendExist);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both the text and the visibility flag follow the nickname value; a null value gives
            // null text and passes false to showHideDeprecated.
            TextViewBindingAdapter.setText(this.nickname, RecommendNicknameGetValue);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.nickname, RecommendNicknameGetValueJavaLangObjectNull);
        }
        // 0x1c omits the list bit, so a list change alone leaves the title view untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.title, RecommendTitleGetValue);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.title, RecommendTitleGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recommendList
        flag 1 (0x2L): viewModel.recommendNickname
        flag 2 (0x4L): viewModel.recommendTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.recommendTitle.getValue() == null
        flag 6 (0x40L): viewModel.recommendTitle.getValue() != null
    flag mapping end*/
}
