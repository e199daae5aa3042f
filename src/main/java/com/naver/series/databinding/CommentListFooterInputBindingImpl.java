/*
 * Binds a comment input footer: a root ConstraintLayout, an EditText, and three TextViews for the
 * user id, word count and registration. setTextLength and setUserName store their value, set a
 * dirty bit and request a rebind. executeBindings then updates only the views whose bits changed.
 * A positive length enables the registration view, picks its colour and shows the count as
 * "n/500", and the user name is copied into its own TextView.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommentListFooterInputBindingImpl extends CommentListFooterInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The EditText is found by its id and placed in slot 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext_comment_footer_content, 4);
    }

    public CommentListFooterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentListFooterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is the EditText, 0 the root layout, 3 registration, 1 user id, 2 word
        // count.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutCommentFooterInput.setTag(null);
        this.textviewCommentFooterRegistration.setTag(null);
        this.textviewCommentFooterUserId.setTag(null);
        this.textviewCommentFooterWordCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks 0x5 and 0x6, so the first pass fills the counter views
                // and the user name.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 237 goes to setTextLength and 115 to setUserName; any other id returns false.
        if (237 == variableId) {
            setTextLength((java.lang.Integer) variable);
        }
        else if (115 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextLength(java.lang.Integer TextLength) {
        this.mTextLength = TextLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setUserName(java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            // Bit 0x2 marks userName and only mask 0x6 checks it, so a name change leaves the
            // counter and registration views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a setter running during this pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textLength = mTextLength;
        java.lang.String textLengthString = null;
        java.lang.String userName = mUserName;
        boolean textLenghtGreaterThen0 = false;
        int registrationTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read textLength.intValue() > 0
            textLenghtGreaterThen0 = (androidx.databinding.ViewDataBinding.safeUnbox(textLength)) > (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (textLenghtGreaterThen0) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // registration is shown as enabled only when some text was entered
            registrationTextColor = getColorFromResource(textviewCommentFooterRegistration,
                    textLenghtGreaterThen0 ? R.color.textview_comment_footer_registration_able
                    : R.color.textview_comment_footer_registration_disable);
            // read (textLength.intValue() > 0 ? textLength.intValue() : 0) + "/500"
            textLengthString = (textLenghtGreaterThen0 ? textLength.intValue() : 0) + "/500";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, textLength 12 gives "12/500", an enabled view and the able colour;
            // null, 0 or -3 all give "0/500", a disabled view and the disable colour.
            this.textviewCommentFooterRegistration.setEnabled(textLenghtGreaterThen0);
            this.textviewCommentFooterRegistration.setTextColor(registrationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCommentFooterWordCount, textLengthString);
        }
        // Mask 0x6 admits a userName change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCommentFooterUserId, userName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textLength
        flag 1 (0x2L): userName
        flag 2 (0x4L): null
    flag mapping end*/
}
