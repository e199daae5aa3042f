/*
 * Declares the data-binding contract for a bottom badge: one badge TextView and two badge lists
 * that the implementation passes together to a badge adapter. setExtrabadges fills primaryBadges
 * and setExtrabadgesEntity fills secondaryBadges.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class LayoutItemBottomBadgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeText;
    protected List primaryBadges;
    protected List secondaryBadges;

    protected LayoutItemBottomBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText2;
    }

    public abstract void setExtrabadges(@Nullable List list);

    public abstract void setExtrabadgesEntity(@Nullable List list);
}
