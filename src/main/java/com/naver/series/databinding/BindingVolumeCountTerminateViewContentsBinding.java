/*
 * Declares four text views and four values for a volume-count layout and leaves each setter to a
 * subclass, which stores the value in one of the protected fields and asks for a rebind.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BindingVolumeCountTerminateViewContentsBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView freeText;
    public final TextView tagText;
    public final TextView terminateLabel;
    protected Integer mVolumeCount;
    protected String mUnitLabel;
    protected Boolean mTerminated;
    protected String mTerminateText;

    protected BindingVolumeCountTerminateViewContentsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView countText, TextView freeText, TextView tagText,
            TextView terminateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.freeText = freeText;
        this.tagText = tagText;
        this.terminateLabel = terminateLabel;
    }

    /**
     * Setter and field names differ: the implementation stores this in mVolumeCount, the
     * description in mTerminateText, termination in mTerminated and the unit name in mUnitLabel.
     */
    public abstract void setFreeVolumeCount(Integer volumeCount);

    public abstract void setSaleVolumeCountDescription(String terminateText);

    public abstract void setTermination(Boolean terminated);

    public abstract void setVolumeUnitName(String unitLabel);
}
