/*
 * Holds typed references to the views of the my_purchase_history_item layout, so callers can fill
 * in a purchase history row without looking views up by id. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up all twelve child views and either returns a
 * binding holding every one of them or throws. Every public field is therefore non-null on any
 * instance that exists, and getRoot returns the same ConstraintLayout that was inflated or passed
 * to bind.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class MyPurchaseHistoryItemBinding implements ViewBinding {
    public final TextView btnPurchaseCancel;
    public final TextView btnPurchaseCancelComplete;
    public final TextView btnPurchaseFreeType;
    public final TextView contentsTitle;
    public final Guideline guidelineCell;
    public final ConstraintLayout layoutMultiPurchaseInfo;
    public final LinearLayout layoutPurchaseHistory;
    public final TextView multiPurchaseVolumes;
    public final ImageView multiPurchaseVolumesMore;
    public final TextView purchaseDate;
    public final View rowDivider;
    private final ConstraintLayout rootView;
    public final TextView textPurchaseType;

    /**
     * Private, so the only way to get an instance is through bind, which checks that every
     * argument was found first; the argument order must match the call in bind.
     */
    private MyPurchaseHistoryItemBinding(ConstraintLayout rootView, TextView btnPurchaseCancel, TextView btnPurchaseCancelComplete, TextView btnPurchaseFreeType, TextView contentsTitle, Guideline guidelineCell, ConstraintLayout layoutMultiPurchaseInfo, LinearLayout layoutPurchaseHistory, TextView multiPurchaseVolumes, ImageView multiPurchaseVolumesMore, TextView purchaseDate, View rowDivider, TextView textPurchaseType) {
        this.rootView = rootView;
        this.btnPurchaseCancel = btnPurchaseCancel;
        this.btnPurchaseCancelComplete = btnPurchaseCancelComplete;
        this.btnPurchaseFreeType = btnPurchaseFreeType;
        this.contentsTitle = contentsTitle;
        this.guidelineCell = guidelineCell;
        this.layoutMultiPurchaseInfo = layoutMultiPurchaseInfo;
        this.layoutPurchaseHistory = layoutPurchaseHistory;
        this.multiPurchaseVolumes = multiPurchaseVolumes;
        this.multiPurchaseVolumesMore = multiPurchaseVolumesMore;
        this.purchaseDate = purchaseDate;
        this.rowDivider = rowDivider;
        this.textPurchaseType = textPurchaseType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the row layout and binds it; when attachToParent is true, parent must be non-null
     * because it is dereferenced to add the view.
     */
    public static MyPurchaseHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent without attaching; attaching separately below keeps the returned view the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.my_purchase_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in field order, and the nesting makes the first missing view
     * end the search, so its id is the one the exception names; rootView must be a
     * ConstraintLayout, since the success path casts it.
     */
    public static MyPurchaseHistoryItemBinding bind(View rootView) {
        // Preset to the first id so that a missing btn_purchase_cancel, which skips every inner
        // branch, still reports the right resource.
        int id = R.id.btn_purchase_cancel;
        TextView btnPurchaseCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_purchase_cancel);
        if (btnPurchaseCancel != null) {
            int cancelCompleteId = R.id.btn_purchase_cancel_complete;
            TextView btnPurchaseCancelComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_purchase_cancel_complete);
            if (btnPurchaseCancelComplete != null) {
                int freeTypeId = R.id.btn_purchase_free_type;
                TextView btnPurchaseFreeType = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_purchase_free_type);
                if (btnPurchaseFreeType != null) {
                    int contentsTitleId = R.id.contents_title;
                    TextView contentsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.contents_title);
                    if (contentsTitle != null) {
                        int guidelineCellId = R.id.guideline_cell;
                        Guideline guidelineCell = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_cell);
                        if (guidelineCell != null) {
                            int multiPurchaseInfoId = R.id.layout_multi_purchase_info;
                            ConstraintLayout layoutMultiPurchaseInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_multi_purchase_info);
                            if (layoutMultiPurchaseInfo != null) {
                                int purchaseHistoryId = R.id.layout_purchase_history;
                                LinearLayout layoutPurchaseHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_purchase_history);
                                if (layoutPurchaseHistory != null) {
                                    int volumesId = R.id.multi_purchase_volumes;
                                    TextView multiPurchaseVolumes = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_purchase_volumes);
                                    if (multiPurchaseVolumes != null) {
                                        int volumesMoreId = R.id.multi_purchase_volumes_more;
                                        ImageView multiPurchaseVolumesMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.multi_purchase_volumes_more);
                                        if (multiPurchaseVolumesMore != null) {
                                            int purchaseDateId = R.id.purchase_date;
                                            TextView purchaseDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.purchase_date);
                                            if (purchaseDate != null) {
                                                int rowDividerId = R.id.row_divider;
                                                // Looked up as a plain View with no cast, so
                                                // row_divider may be any view type in the layout.
                                                View rowDivider = ViewBindings.findChildViewById(rootView, R.id.row_divider);
                                                if (rowDivider != null) {
                                                    int purchaseTypeId = R.id.text_purchase_type;
                                                    TextView textPurchaseType = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_purchase_type);
                                                    if (textPurchaseType != null) {
                                                        return new MyPurchaseHistoryItemBinding((ConstraintLayout) rootView, btnPurchaseCancel, btnPurchaseCancelComplete, btnPurchaseFreeType, contentsTitle, guidelineCell, layoutMultiPurchaseInfo, layoutPurchaseHistory, multiPurchaseVolumes, multiPurchaseVolumesMore, purchaseDate, rowDivider, textPurchaseType);
                                                    }
                                                    // Reached only when every view except
                                                    // text_purchase_type was found; each else branch
                                                    // below likewise records the id whose lookup just
                                                    // failed.
                                                    id = purchaseTypeId;
                                                } else {
                                                    id = rowDividerId;
                                                }
                                            } else {
                                                id = purchaseDateId;
                                            }
                                        } else {
                                            id = volumesMoreId;
                                        }
                                    } else {
                                        id = volumesId;
                                    }
                                } else {
                                    id = purchaseHistoryId;
                                }
                            } else {
                                id = multiPurchaseInfoId;
                            }
                        } else {
                            id = guidelineCellId;
                        }
                    } else {
                        id = contentsTitleId;
                    }
                } else {
                    id = freeTypeId;
                }
            } else {
                id = cancelCompleteId;
            }
        }
        // Example: if the layout lacks multi_purchase_volumes, the lookups through
        // layout_purchase_history succeed and id becomes volumesId. The message then ends with
        // that id's full resource name as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
