/*
 * Binds one ServiceData item to a rounded layout holding a thumbnail and two text views.
 * setService, directly or through setVariable, stores the item, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock, reads the
 * name, type and thumbnail, maps the type to a string resource through ServiceTypeUiState and
 * writes all three into the views. The dirty bits are the only state shared between the setter and
 * the binding pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.constants.ServiceTypeUiState;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.ServiceData;

public class RecommendFirstUserRecommendServiceItemBindingImpl extends RecommendFirstUserRecommendServiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RoundConstraintLayout roundLayout;
    @NonNull
    private final ImageView thumbnail;

    // dirty flag bits: 0x1 service, 0x2 invalidate all
    private long dirtyFlags = -1L;

    public RecommendFirstUserRecommendServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views of the layout into an array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendFirstUserRecommendServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since the item is a plain ServiceData; indices 2 and 3
        // become the two genre text views kept by the base class.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.genreName1.setTag(null);
        this.genreName2.setTag(null);
        this.roundLayout = (RoundConstraintLayout) bindings[0];
        this.roundLayout.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Flags a full rebind so the views get their first values on the next pass, even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone satisfies the 0x3 mask tested
                // in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 188 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (188 == variableId) {
            setService((ServiceData) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setService(@Nullable ServiceData Service) {
        this.service = Service;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 188, then schedules the rebind, which runs
        // executeBindings later rather than inline.
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing can mark this binding dirty except the
        // setter and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String serviceType = null;
        int serviceTypeStringResId = 0;
        ServiceTypeUiState serviceTypeUiState;
        String serviceName = null;
        ServiceData service = this.service;
        String serviceThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name, type and thumbnail all null.
                if (service != null) {
                    serviceType = service.getServiceType();
                    serviceName = service.getServiceName();
                    serviceThumbnail = service.getThumbnail();
                }


                serviceTypeUiState = ServiceTypeUiState.toUiState(serviceType);


                // If the type maps to no UI state, the resource id stays at its initial 0.
                if (serviceTypeUiState != null) {
                    serviceTypeStringResId = serviceTypeUiState.getStringResId();
                }
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all three views are
        // written; a later setService gives 0x1 & 0x3 = 1 with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.genreName1, serviceName);
            // Takes a string resource id rather than text, so the label comes from the mapped
            // service type, not the raw type string.
            this.genreName2.setText(serviceTypeStringResId);
            CustomBindingAdapterKt.loadImageWithMedium(this.thumbnail, serviceThumbnail);
        }
    }
}
