/*
 * Shows two links to related contents and sends their clicks to a presenter. Each link's
 * visibility comes from the view model's related-contents LiveData, which is observed so that a
 * new value triggers a rebind. Clicks instead read the related contents from the view model's
 * contents LiveData at click time, then pass a contents number and an action string to
 * presenter.onClickRelatedContents. Input bits: 0x1 related-contents value, 0x2 presenter, 0x4
 * view model, 0x8 full refresh.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.RelatedContents;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.model.EndContentsModel;

/**
 * Both links' click listeners call back into _internalCallbackOnClick with source id 1 or 2.
 */
public class EndBundleRelatedContentsLayoutBindingImpl extends EndBundleRelatedContentsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are three views, all found by binding tag.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final View.OnClickListener mSeparatedVolumeListener;
    @Nullable
    private final View.OnClickListener mSerialListener;

    public EndBundleRelatedContentsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EndBundleRelatedContentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the related-contents LiveData at local id 0. Slot 2 is
        // mappingSeparated, slot 1 mappingSerial and slot 0 the root.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mappingSeparated.setTag(null);
        this.mappingSerial.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mSeparatedVolumeListener = new OnClickListener(this, 2);
        // Source id 1 goes to mappingSerial's listener and 2 to mappingSeparated's, and the switch
        // in _internalCallbackOnClick relies on these ids.
        mSerialListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0x8 and 0xd, so a full refresh sets both listeners and both
                // visibilities.
                mDirtyFlags = 0x8L;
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
            // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
            // returns false and sets nothing.
            if (158 == variableId) {
                setPresenter((ContentsInfoTitleClickDelegate) variable);
            }
            else if (221 == variableId) {
                setViewModel((EndViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ContentsInfoTitleClickDelegate Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, because the presenter is read only
            // when a link is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model makes the next bind fetch and observe its
            // related-contents LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the related-contents LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeRelatedContentsLiveData((LiveData<RelatedContents>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelatedContentsLiveData(LiveData<RelatedContents> RelatedContentsLiveData, int fieldId) {
        switch (fieldId) {
            // A value change sets 0x1 and returns true so the base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called mid-pass leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer separatedContentsNo = null;
        boolean separatedContentsNoJavaLangObjectNull = false;
        LiveData<RelatedContents> relatedContentsLiveData = null;
        EndViewModel viewModel = mViewModel;
        boolean serialContentsNoJavaLangObjectNull = false;
        Integer serialContentsNo = null;
        RelatedContents relatedContentsLiveDataValue = null;

        // Runs for a value change, a view model change or a full refresh. A null view model,
        // LiveData or value leaves both numbers null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRelatedContents()
                    relatedContentsLiveData = viewModel.getRelatedContents();
                }
                // Moves the observer at slot 0 to the current LiveData, or drops it when that
                // LiveData is null.
                updateLiveDataRegistration(0, relatedContentsLiveData);

                if (relatedContentsLiveData != null) {
                    // read viewModel.getRelatedContents().getValue()
                    relatedContentsLiveDataValue = relatedContentsLiveData.getValue();
                }
                if(relatedContentsLiveDataValue != null) {
                    // read viewModel.getRelatedContents().getValue().separatedVolumeContentsNo
                    separatedContentsNo = relatedContentsLiveDataValue.getSeparatedVolumeContentsNo();
                    // read viewModel.getRelatedContents().getValue().serialContentsNo
                    serialContentsNo = relatedContentsLiveDataValue.getSerialContentsNo();
                }


                    // read viewModel.getRelatedContents().getValue().separatedVolumeContentsNo != null
                    separatedContentsNoJavaLangObjectNull = (separatedContentsNo) != (null);
                    // read viewModel.getRelatedContents().getValue().serialContentsNo != null
                    serialContentsNoJavaLangObjectNull = (serialContentsNo) != (null);
        }

        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mappingSeparated.setOnClickListener(mSeparatedVolumeListener);
            this.mappingSerial.setOnClickListener(mSerialListener);
        }
        // Each link's visibility follows whether one of the two contents numbers is non-null. When
        // both are null, both links are hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.mappingSeparated, serialContentsNoJavaLangObjectNull);
            ViewBindingAdapterKt.showHideDeprecated(this.mappingSerial, separatedContentsNoJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId tells which link was tapped. Any id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // presenter
                ContentsInfoTitleClickDelegate presenter = mPresenter;
                // viewModel
                EndViewModel viewModel = mViewModel;
                // Every step of the chain must be non-null, or the click is silently dropped. The
                // contents number passed on may itself be null.
                if (presenter != null && viewModel != null) {
                    // read viewModel.getContents()
                    LiveData<EndContentsModel> viewModelGetContents = viewModel.getContents();
                    if (viewModelGetContents != null) {
                        // read viewModel.getContents().getValue()
                        EndContentsModel viewModelGetContentsGetValue = viewModelGetContents.getValue();
                        if (viewModelGetContentsGetValue != null) {
                            // read viewModel.getContents().getValue().getRelatedContents()
                            RelatedContents viewModelGetContentsGetValueGetRelatedContents = viewModelGetContentsGetValue.getRelatedContents();
                            if (viewModelGetContentsGetValueGetRelatedContents != null) {
                                // The presenter receives the tapped view, the number and an action
                                // string as the third argument.
                                presenter.onClickRelatedContents(callbackArg_0, viewModelGetContentsGetValueGetRelatedContents.getSeparatedVolumeContentsNo(), "goVolume");
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // presenter
                ContentsInfoTitleClickDelegate presenter = mPresenter;
                // viewModel
                EndViewModel viewModel = mViewModel;
                // Follows the same chain as case 1, but passes getSerialContentsNo with
                // "goSeries".
                if (presenter != null && viewModel != null) {
                    // read viewModel.getContents()
                    LiveData<EndContentsModel> viewModelGetContents = viewModel.getContents();
                    if (viewModelGetContents != null) {
                        // read viewModel.getContents().getValue()
                        EndContentsModel viewModelGetContentsGetValue = viewModelGetContents.getValue();
                        if (viewModelGetContentsGetValue != null) {
                            // read viewModel.getContents().getValue().getRelatedContents()
                            RelatedContents viewModelGetContentsGetValueGetRelatedContents = viewModelGetContentsGetValue.getRelatedContents();
                            if (viewModelGetContentsGetValueGetRelatedContents != null) {
                                presenter.onClickRelatedContents(callbackArg_0, viewModelGetContentsGetValueGetRelatedContents.getSerialContentsNo(), "goSeries");
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
