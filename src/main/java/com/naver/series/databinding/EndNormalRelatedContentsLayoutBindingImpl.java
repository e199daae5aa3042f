/*
 * Binds the related-contents links of an EndViewModel. Each of five text views is passed to
 * showHideDeprecated with whether its matching contents number in the relatedContents LiveData is
 * non-null. Each click is routed to ContentsInfoTitleClickDelegate.onClickRelatedContents with the
 * number for that link. Setters and the LiveData observer set bits in mDirtyFlags (0x1
 * relatedContents, 0x2 presenter, 0x4 viewModel, 0x8 full refresh) and request a rebind, and
 * executeBindings reads and clears them. Click handling reads presenter and viewModel afresh and
 * walks viewModel.contents down to its relatedContents. So what a click sends follows the contents
 * LiveData at that moment, while visibility follows relatedContents.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.RelatedContents;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.model.EndContentsModel;

public class EndNormalRelatedContentsLayoutBindingImpl extends EndNormalRelatedContentsLayoutBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two barriers get id-based slots 6 and 7; the container and the five text views take
        // slots 0 to 5 from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_mapping_serial, 6);
        sViewsWithIds.put(R.id.barrier_mapping_contents_type, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener contentsComicMappingClickListener;
    @Nullable
    private final View.OnClickListener mappingSerialClickListener;
    @Nullable
    private final View.OnClickListener contentsNovelMappingClickListener;
    @Nullable
    private final View.OnClickListener mappingSeparatedClickListener;
    @Nullable
    private final View.OnClickListener bundleContentsClickListener;

    public EndNormalRelatedContentsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are: container 0, bundle 1, serial 2, separated 3, comic 4, novel 5,
        // serial barrier 6 and contents-type barrier 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EndNormalRelatedContentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the relatedContents LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[7]
            , (Barrier) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views, now that the references are held
        // in fields.
        this.bundleContents.setTag(null);
        this.contentsComicMapping.setTag(null);
        this.contentsNovelMapping.setTag(null);
        this.mappingSeparated.setTag(null);
        this.mappingSerial.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.contentsComicMappingClickListener = new OnClickListener(this, 4);
        this.mappingSerialClickListener = new OnClickListener(this, 2);
        this.contentsNovelMappingClickListener = new OnClickListener(this, 5);
        this.mappingSeparatedClickListener = new OnClickListener(this, 3);
        this.bundleContentsClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks used in executeBindings contain it, so
                // the first pass attaches the listeners and computes every visibility.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the relatedContents LiveData, is observed; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRelatedContents((LiveData<RelatedContents>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeRelatedContents(LiveData<RelatedContents> RelatedContents, int fieldId) {
        // Bit 0x1 lies inside mask 0xd, so a whole-object change recomputes all five visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ContentsInfoTitleClickDelegate Presenter) {
        // Bit 0x2 lies outside every mask in executeBindings, so a new presenter causes a pass
        // that changes no view; it is picked up on the next click instead.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        // Bit 0x4 is inside mask 0xd, so a new view model re-registers the observer on its
        // relatedContents and recomputes every visibility.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 158 is the presenter id and 221 the view-model id, matching notifyPropertyChanged in the
        // two setters; any other id returns false.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the pass set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<RelatedContents> relatedContents = null;
        RelatedContents relatedContentsValue = null;
        Integer separatedVolumeContentsNo = null;
        Integer mappedComicContentsNo = null;
        Integer bundleContentsNo = null;
        Integer mappedNovelContentsNo = null;
        Integer serialContentsNo = null;
        EndViewModel viewModel = this.viewModel;
        boolean separatedVolumeContentsNoNotNull = false;
        boolean mappedComicContentsNoNotNull = false;
        boolean bundleContentsNoNotNull = false;
        boolean mappedNovelContentsNoNotNull = false;
        boolean serialContentsNoNotNull = false;

        // With a null view model, a null LiveData or a null value, every number stays null and all
        // five views get false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.relatedContents
                    relatedContents = viewModel.getRelatedContents();
                }
                // Registering null drops the observer on an earlier view model's LiveData, so its
                // later changes no longer dirty this binding.
                updateLiveDataRegistration(0, relatedContents);

                if (relatedContents != null) {
                    // read viewModel.relatedContents.getValue()
                    relatedContentsValue = relatedContents.getValue();
                }

                if (relatedContentsValue != null) {
                    // read viewModel.relatedContents.getValue().separatedVolumeContentsNo
                    separatedVolumeContentsNo = relatedContentsValue.getSeparatedVolumeContentsNo();
                    // read viewModel.relatedContents.getValue().mappedComicContentsNo
                    mappedComicContentsNo = relatedContentsValue.getMappedComicContentsNo();
                    // read viewModel.relatedContents.getValue().bundleContentsNo
                    bundleContentsNo = relatedContentsValue.getBundleContentsNo();
                    // read viewModel.relatedContents.getValue().mappedNovelContentsNo
                    mappedNovelContentsNo = relatedContentsValue.getMappedNovelContentsNo();
                    // read viewModel.relatedContents.getValue().serialContentsNo
                    serialContentsNo = relatedContentsValue.getSerialContentsNo();
                }

                // read viewModel.relatedContents.getValue().separatedVolumeContentsNo != null
                separatedVolumeContentsNoNotNull = (separatedVolumeContentsNo) != (null);
                // read viewModel.relatedContents.getValue().mappedComicContentsNo != null
                mappedComicContentsNoNotNull = (mappedComicContentsNo) != (null);
                // read viewModel.relatedContents.getValue().bundleContentsNo != null
                bundleContentsNoNotNull = (bundleContentsNo) != (null);
                // read viewModel.relatedContents.getValue().mappedNovelContentsNo != null
                mappedNovelContentsNoNotNull = (mappedNovelContentsNo) != (null);
                // read viewModel.relatedContents.getValue().serialContentsNo != null
                serialContentsNoNotNull = (serialContentsNo) != (null);
        }
        // Listeners are attached only on a full refresh, such as the one queued by the
        // constructor. They need no re-attaching because they look up presenter and viewModel at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bundleContents.setOnClickListener(this.bundleContentsClickListener);
            this.contentsComicMapping.setOnClickListener(this.contentsComicMappingClickListener);
            this.contentsNovelMapping.setOnClickListener(this.contentsNovelMappingClickListener);
            this.mappingSeparated.setOnClickListener(this.mappingSeparatedClickListener);
            this.mappingSerial.setOnClickListener(this.mappingSerialClickListener);
        }
        // Each view gets the non-null test of its own number: a value with only
        // mappedComicContentsNo set passes true for the comic view and false for the other four.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.bundleContents, bundleContentsNoNotNull);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsComicMapping, mappedComicContentsNoNotNull);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsNovelMapping, mappedNovelContentsNoNotNull);
            ViewBindingAdapterKt.showHideDeprecated(this.mappingSeparated, separatedVolumeContentsNoNotNull);
            ViewBindingAdapterKt.showHideDeprecated(this.mappingSerial, serialContentsNoNotNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // presenter
        ContentsInfoTitleClickDelegate presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel
        EndViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.contents
        LiveData<EndContentsModel> viewModelContents = null;
        // viewModel.contents.getValue()
        EndContentsModel viewModelContentsValue = null;
        // viewModel.contents.getValue().relatedContents
        RelatedContents viewModelContentsValueRelatedContents = null;

        // sourceId is the id given to the OnClickListener; an id with no case does nothing.
        switch(sourceId) {
            // Novel link: needs presenter, viewModel, the contents LiveData, its value and
            // relatedContents all non-null, otherwise the click is dropped; the number itself may
            // be null and is passed as-is with an empty label.
            case (5): {
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelContents = viewModel.getContents();
                    if (viewModelContents != null) {
                        viewModelContentsValue = viewModelContents.getValue();
                        if (viewModelContentsValue != null) {
                            viewModelContentsValueRelatedContents = viewModelContentsValue.getRelatedContents();
                            if (viewModelContentsValueRelatedContents != null) {
                                presenter.onClickRelatedContents(view, viewModelContentsValueRelatedContents.getMappedNovelContentsNo(), "");
                            }
                        }
                    }
                }
                break;
            }
            // Comic link: same null chain as above, passing mappedComicContentsNo with the literal
            // "goComic".
            case (4): {
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelContents = viewModel.getContents();
                    if (viewModelContents != null) {
                        viewModelContentsValue = viewModelContents.getValue();
                        if (viewModelContentsValue != null) {
                            viewModelContentsValueRelatedContents = viewModelContentsValue.getRelatedContents();
                            if (viewModelContentsValueRelatedContents != null) {
                                presenter.onClickRelatedContents(view, viewModelContentsValueRelatedContents.getMappedComicContentsNo(), "goComic");
                            }
                        }
                    }
                }
                break;
            }
            // Serial link: same checks, passing serialContentsNo with "goSeries".
            case (2): {
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelContents = viewModel.getContents();
                    if (viewModelContents != null) {
                        viewModelContentsValue = viewModelContents.getValue();
                        if (viewModelContentsValue != null) {
                            viewModelContentsValueRelatedContents = viewModelContentsValue.getRelatedContents();
                            if (viewModelContentsValueRelatedContents != null) {
                                presenter.onClickRelatedContents(view, viewModelContentsValueRelatedContents.getSerialContentsNo(), "goSeries");
                            }
                        }
                    }
                }
                break;
            }
            // Separated-volume link: same checks, passing separatedVolumeContentsNo with
            // "goVolume".
            case (3): {
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelContents = viewModel.getContents();
                    if (viewModelContents != null) {
                        viewModelContentsValue = viewModelContents.getValue();
                        if (viewModelContentsValue != null) {
                            viewModelContentsValueRelatedContents = viewModelContentsValue.getRelatedContents();
                            if (viewModelContentsValueRelatedContents != null) {
                                presenter.onClickRelatedContents(view, viewModelContentsValueRelatedContents.getSeparatedVolumeContentsNo(), "goVolume");
                            }
                        }
                    }
                }
                break;
            }
            // Bundle link: same checks, passing bundleContentsNo with "goSet".
            case (1): {
                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelContents = viewModel.getContents();
                    if (viewModelContents != null) {
                        viewModelContentsValue = viewModelContents.getValue();
                        if (viewModelContentsValue != null) {
                            viewModelContentsValueRelatedContents = viewModelContentsValue.getRelatedContents();
                            if (viewModelContentsValueRelatedContents != null) {
                                presenter.onClickRelatedContents(view, viewModelContentsValueRelatedContents.getBundleContentsNo(), "goSet");
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
