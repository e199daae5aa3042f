/*
 * Binds the onboarding screen layout: close and OK image buttons, a RecyclerView, an
 * IndicatorLayout and a Space. bind looks up these five children by id in a fixed order and stops
 * at the first absent one with a NullPointerException. There is no separate container alias, so
 * the root is reached only through getRoot.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.IndicatorLayout;
import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerOnboardingFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnOk;

    /**
     * IndicatorLayout comes from the core.ui package; the lookup is typed to it, so another view
     * class under indicator_layout throws ClassCastException.
     */
    @NonNull
    public final IndicatorLayout indicatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A Space view; it draws nothing but can take part in the layout as an anchor.
     */
    @NonNull
    public final Space spaceCenter;

    /**
     * bind passes the views in the same order as these parameters, with the root first.
     */
    private NovelViewerOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull ImageButton btnOk,
            @NonNull IndicatorLayout indicatorLayout, @NonNull RecyclerView recyclerView,
            @NonNull Space spaceCenter) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.indicatorLayout = indicatorLayout;
        this.recyclerView = recyclerView;
        this.spaceCenter = spaceCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelViewerOnboardingFragmentBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        // Five lookups, from btn_close to space_center; id keeps the one being tried, so a break
        // leaves it naming the first absent view.
        missingId: {
            // Field names btnClose and btnOk map to the ids btn_close and btn_ok.
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.indicator_layout;
            IndicatorLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.space_center;
            Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
            if (spaceCenter == null) {
                break missingId;
            }

            // The only cast of the root; a root that is not a ConstraintLayout fails here with
            // ClassCastException after all lookups succeeded.
            return new NovelViewerOnboardingFragmentBinding((ConstraintLayout) rootView,
                    btnClose, btnOk, indicatorLayout, recyclerView, spaceCenter);
        }
        // The resource name gives a readable id in the message, for example
        // "<package>:id/recycler_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NovelViewerOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root instead of the parent.
        View root = inflater.inflate(R.layout.novel_viewer_onboarding_fragment, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
