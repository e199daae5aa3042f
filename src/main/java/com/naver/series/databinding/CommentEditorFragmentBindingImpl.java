/*
 * Implements the comment editor binding by keeping a bit mask of what changed and, on each rebind,
 * recomputing only the view properties that depend on those bits. The setters for currentCount,
 * isFocus and viewModel set bits 1, 2 and 4. Edits in the CommentEditText set bit 8 through a text
 * watcher, and a full invalidation sets bit 16, which every mask in executeBindings includes. A
 * click on the register view reaches _internalCallbackOnClick, which hands the editor's current
 * text to the view model's registerComment.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.comment.CommentEditText;
import com.naver.series.comment.CommentRegisterViewModel;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.generated.callback.OnClickListener;

public class CommentEditorFragmentBindingImpl extends CommentEditorFragmentBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Installed on the editor during a full rebind. Each text change sets bit 8 and schedules a
     * rebind, so the register colour follows whether the editor holds any text.
     */
    private InverseBindingListener editorTextWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            synchronized (CommentEditorFragmentBindingImpl.this) {
                CommentEditorFragmentBindingImpl.this.dirtyFlags |= 8;
            }
            CommentEditorFragmentBindingImpl.this.requestRebind();
        }
    };
    @Nullable
    private final View.OnClickListener registerClickListener;

    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 16, which
     * still matches every mask.
     */
    private long dirtyFlags = -1;

    // Views without binding expressions, mapped to their binding indexes
    static {
        viewIdIndexes.put(R.id.divider, 5);
        viewIdIndexes.put(R.id.editor_container, 6);
    }

    public CommentEditorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots are used: the root in 0, the four views with expressions in 1 to 4, and the
        // two views listed in viewIdIndexes. The private constructor reads them by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdIndexes));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model once. With no view model, or with null editor text, the click does
        // nothing. Otherwise the text is passed unchanged, so typing "hi" calls
        // registerComment("hi"), and an empty editor passes an empty string.
        CommentRegisterViewModel viewModel1 = viewModel;
        if ((viewModel1 != null ? 1 : 0) != 0 && commentEditor != null) {
            commentEditor.getText();
            if (commentEditor.getText() != null) {
                commentEditor.getText().toString();
                viewModel1.registerComment(commentEditor.getText().toString());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String identifierString;
        String identifierString2;
        int currentColorEditor;
        int colorTextCount;
        int color1;
        // Copying and clearing the flags under the lock means changes that arrive during the rest
        // of this pass set fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = currentCount;
        Boolean boxedIsFocus = isFocus;
        CommentRegisterViewModel viewModel1 = viewModel;
        // 17 is bits 1 and 16, so the counter's text and colour update when currentCount changes
        // or on a full rebind. A null count unboxes to 0. A count of exactly 500 turns the counter
        // p04, and any other value gives t04.
        long dirtyFlagsMsg = flags & 17;
        if (dirtyFlagsMsg != 0) {
            int count = ViewDataBinding.safeUnbox(num);
            identifierString2 = commentTextCount.getResources().getString(R.string.comment_list_comments_length_format, Integer.valueOf(count));
            boolean isMax = count == 500;
            if (dirtyFlagsMsg != 0) {
                flags |= isMax ? 64 : 32;
            }
            colorTextCount = isMax ? ViewDataBinding.getColorFromResource(commentTextCount, R.color.p04) : ViewDataBinding.getColorFromResource(commentTextCount, R.color.t04);
        } else {
            colorTextCount = 0;
            identifierString2 = null;
        }
        // 24 is bits 8 and 16. The colour is read from the editor's text itself: null or empty
        // text gives t01, and one or more characters gives p03.
        long dirtyFlagsIntent = flags & 24;
        if (dirtyFlagsIntent != 0) {
            CharSequence content3 = commentEditor.getText();
            boolean hasText = (content3 != null ? content3.length() : 0) > 0;
            if (dirtyFlagsIntent != 0) {
                flags |= hasText ? 1024 : 512;
            }
            color1 = hasText ? ViewDataBinding.getColorFromResource(commentRegister, R.color.p03) : ViewDataBinding.getColorFromResource(commentRegister, R.color.t01);
        } else {
            color1 = 0;
        }
        // 18 is bits 2 and 16. A null focus unboxes to false, which selects colour t04 and the
        // hint comment_list_please_enter_comment. True selects t03 and comment_list_register_hint.
        long dirtyFlagsIntent2 = flags & 18;
        if (dirtyFlagsIntent2 != 0) {
            boolean focused = ViewDataBinding.safeUnbox(boxedIsFocus);
            if (dirtyFlagsIntent2 != 0) {
                if (focused) {
                    flags = flags | 256 | 4096;
                } else {
                    flags = flags | 128 | 2048;
                }
            }
            currentColorEditor = focused ? ViewDataBinding.getColorFromResource(commentEditor, R.color.t03) : ViewDataBinding.getColorFromResource(commentEditor, R.color.t04);
            identifierString = focused ? commentEditor.getResources().getString(R.string.comment_list_register_hint) : commentEditor.getResources().getString(R.string.comment_list_please_enter_comment);
        } else {
            identifierString = null;
            currentColorEditor = 0;
        }
        // 20 is bits 4 and 16. With no view model, the id text is set to null.
        long dirtyFlagsUserId = flags & 20;
        String identifierText = null;
        if (dirtyFlagsUserId != 0 && viewModel1 != null) {
            identifierText = viewModel1.getUserId();
        }
        if ((flags & 18) != 0) {
            commentEditor.setHint(identifierString);
            commentEditor.setHintTextColor(currentColorEditor);
            // The raw Boolean, which may be null, goes to showHideDeprecated for both the id label
            // and the counter.
            ViewBindingAdapterKt.showHideDeprecated(commentIdTextview, boxedIsFocus);
            ViewBindingAdapterKt.showHideDeprecated(commentTextCount, boxedIsFocus);
        }
        // Listeners are attached only on a full rebind, because the objects passed here are fixed
        // at construction.
        if ((flags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(commentEditor, null, null, null, this.editorTextWatcher);
            ViewBindingAdapterKt.onClickWithNds(commentRegister, this.registerClickListener, "regist");
        }
        if (dirtyFlagsUserId != 0) {
            TextViewBindingAdapter.setText(commentIdTextview, identifierText);
        }
        if ((flags & 24) != 0) {
            commentRegister.setTextColor(color1);
        }
        if ((flags & 17) != 0) {
            TextViewBindingAdapter.setText(commentTextCount, identifierString2);
            commentTextCount.setTextColor(colorTextCount);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone is part of every mask.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter reports through notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails at the cast.
        if (44 == variableId) {
            setCurrentCount((Integer) variable);
        } else if (105 == variableId) {
            setIsFocus((Boolean) variable);
        } else if (221 != variableId) {
            return false;
        } else {
            setViewModel((CommentRegisterViewModel) variable);
        }
        return true;
    }

    @Override
    public void setCurrentCount(@Nullable Integer currentCount2) {
        this.currentCount = currentCount2;
        // The bit is set before requestRebind so the scheduled executeBindings sees it; the other
        // two setters keep the same order.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setIsFocus(@Nullable Boolean isFocus2) {
        this.isFocus = isFocus2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommentRegisterViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    private CommentEditorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view each field receives: slot 2 is the editor, 1 the id
        // label, 4 the register view and 3 the counter. The local field count is 0 because no
        // observables are tracked.
        super(bindingComponent, root, 0, (CommentEditText) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[5], (ConstraintLayout) bindings[6]);
        this.commentEditor.setTag(null);
        this.commentIdTextview.setTag(null);
        this.commentRegister.setTag(null);
        this.commentTextCount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that _internalCallbackOnClick receives. That method ignores the id,
        // since this layout has a single click target.
        this.registerClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables.
        return false;
    }
}
