/*
 * Binds the daily lucky issuable layout, whose only behaviour is a click handler on the lucky
 * text. Setting the lucky item or the presenter only raises a dirty bit, since no view shows
 * either value. A full rebind attaches mCallback1, and each click then reads both current values
 * and hands them to the presenter.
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

import com.naver.series.end.model.DailyLucky;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsDailyLuckyIssuableBindingImpl extends EndContentsDailyLuckyIssuableBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: lucky, bit 1: presenter, bit 2: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * The root layout is kept in a field, but only its tag is cleared here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public EndContentsDailyLuckyIssuableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the lucky text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EndContentsDailyLuckyIssuableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewDailyLucky.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that executeBindings acts on.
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
        // Any id other than the lucky item or the presenter returns false.
        if (137 == variableId) {
            setLucky((DailyLucky) variable);
        }
        else if (158 == variableId) {
            setPresenter((ContentsInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLucky(@Nullable DailyLucky Lucky) {
        this.mLucky = Lucky;
        synchronized(this) {
            // Marks the lucky item dirty, though no view reads it during the bind; the click
            // handler picks up the new value instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0 and 1 produce no view update, so only a full rebind reaches this point.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textviewDailyLucky.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DailyLucky lucky = mLucky;
        ContentsInfoPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;



        // Only the presenter is checked; a click before a presenter is set is ignored, and the
        // lucky item is passed on even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickDailyFreeLucky(callbackArg_0, lucky);
        }
    }
}
