/*
 * Collects the views of the continuous-purchase type chooser dialog into one binding. These are a
 * header with title, caption and cookie count; a buy row and a lend row, each with a label and a
 * price; a discount section bound through its own binding; a ticket restriction message; and a
 * divider. bind looks up each required child in a fixed order and records the id being searched so
 * a missing view can be reported by resource name. It builds the binding only when every lookup
 * succeeds. inflate creates the layout unattached, optionally adds it to the parent, then goes
 * through bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.common.ui.databinding.LayoutPurchaseCookieDiscountBinding;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class LayoutContinuousPurchaseTypeChooseDialogBinding implements ViewBinding {

    @NonNull
    public final TextView cookieCountText;
    /**
     * Held as a plain View; bind only checks that it exists, not its type.
     */
    @NonNull
    public final View divider;
    /**
     * Found by the id R.id.message_ticket_restrction, whose spelling differs from the field name,
     * so search for that id when tracing it in the layout.
     */
    @NonNull
    public final TextView messageTicketRestriction;
    @NonNull
    public final ConstraintLayout purchaseBuyLayout;
    @NonNull
    public final TextView purchaseBuyPriceText;
    @NonNull
    public final TextView purchaseBuyText;
    /**
     * Found by ID among the children, unlike the root, which is cast directly.
     */
    @NonNull
    public final RoundConstraintLayout purchaseContainer;
    /**
     * A nested binding built from the child with id purchase_discount rather than a view; its own
     * children are reached through it.
     */
    @NonNull
    public final LayoutPurchaseCookieDiscountBinding purchaseDiscount;
    @NonNull
    public final ConstraintLayout purchaseHeader;
    @NonNull
    public final ConstraintLayout purchaseLendLayout;
    @NonNull
    public final TextView purchaseLendPriceText;
    @NonNull
    public final TextView purchaseLendText;
    /**
     * Found by the id R.id.textView7.
     */
    @NonNull
    public final TextView titleCaption;
    /**
     * Found by the id R.id.textview_title; the constructor receives it as its last argument.
     */
    @NonNull
    public final TextView textviewTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order follows the lookup order in bind rather than the field order, so a new
     * view needs matching changes in both places.
     */
    private LayoutContinuousPurchaseTypeChooseDialogBinding(@NonNull ConstraintLayout rootView2, @NonNull View divider2, @NonNull ConstraintLayout purchaseBuyLayout2, @NonNull ConstraintLayout purchaseLendLayout2, @NonNull TextView messageTicketRestriction2, @NonNull RoundConstraintLayout purchaseContainer2, @NonNull LayoutPurchaseCookieDiscountBinding purchaseDiscount2, @NonNull ConstraintLayout purchaseHeader2, @NonNull TextView titleCaption2, @NonNull TextView cookieCountText2, @NonNull TextView purchaseBuyText2, @NonNull TextView purchaseBuyPriceText2, @NonNull TextView purchaseLendText2, @NonNull TextView purchaseLendPriceText2, @NonNull TextView titleText2) {
        this.rootView = rootView2;
        this.divider = divider2;
        this.purchaseBuyLayout = purchaseBuyLayout2;
        this.purchaseLendLayout = purchaseLendLayout2;
        this.messageTicketRestriction = messageTicketRestriction2;
        this.purchaseContainer = purchaseContainer2;
        this.purchaseDiscount = purchaseDiscount2;
        this.purchaseHeader = purchaseHeader2;
        this.titleCaption = titleCaption2;
        this.cookieCountText = cookieCountText2;
        this.purchaseBuyText = purchaseBuyText2;
        this.purchaseBuyPriceText = purchaseBuyPriceText2;
        this.purchaseLendText = purchaseLendText2;
        this.purchaseLendPriceText = purchaseLendPriceText2;
        this.textviewTitle = titleText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutContinuousPurchaseTypeChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view this layout's own root, which
        // bind can cast. Attaching happens afterwards when requested and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_continuous_purchase_type_choose_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContinuousPurchaseTypeChooseDialogBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup, so on failure it names the first missing child. For
        // example, if the header and caption are present but textview_cookie_count is absent, the
        // exception names textview_cookie_count and the later lookups never run.
        int id = R.id.divider;
        View divider2 = ViewBindings.findChildViewById(rootView2, R.id.divider);
        if (divider2 != null) {
            id = R.id.layout_purchase_buy;
            ConstraintLayout purchaseBuyLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_purchase_buy);
            if (purchaseBuyLayout2 != null) {
                id = R.id.layout_purchase_lend;
                ConstraintLayout purchaseLendLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_purchase_lend);
                if (purchaseLendLayout2 != null) {
                    id = R.id.message_ticket_restrction;
                    TextView messageTicketRestriction2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.message_ticket_restrction);
                    if (messageTicketRestriction2 != null) {
                        id = R.id.purchase_container;
                        RoundConstraintLayout purchaseContainer2 = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.purchase_container);
                        if (purchaseContainer2 != null) {
                            id = R.id.purchase_discount;
                            // The discount section is first looked up as a plain View, so a
                            // missing one is reported by id like the other children.
                            View purchaseDiscountView = ViewBindings.findChildViewById(rootView2, R.id.purchase_discount);
                            if (purchaseDiscountView != null) {
                                // Any exception thrown inside the nested bind propagates unchanged
                                // and skips the remaining lookups.
                                LayoutPurchaseCookieDiscountBinding purchaseDiscount2 = LayoutPurchaseCookieDiscountBinding.bind(purchaseDiscountView);
                                id = R.id.purchase_header;
                                ConstraintLayout purchaseHeader2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.purchase_header);
                                if (purchaseHeader2 != null) {
                                    id = R.id.textView7;
                                    TextView titleCaption2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView7);
                                    if (titleCaption2 != null) {
                                        id = R.id.textview_cookie_count;
                                        TextView cookieCountText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_cookie_count);
                                        if (cookieCountText2 != null) {
                                            id = R.id.textview_purchase_buy;
                                            TextView purchaseBuyText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_purchase_buy);
                                            if (purchaseBuyText2 != null) {
                                                id = R.id.textview_purchase_buy_price;
                                                TextView purchaseBuyPriceText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_purchase_buy_price);
                                                if (purchaseBuyPriceText2 != null) {
                                                    id = R.id.textview_purchase_lend;
                                                    TextView purchaseLendText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_purchase_lend);
                                                    if (purchaseLendText2 != null) {
                                                        id = R.id.textview_purchase_lend_price;
                                                        TextView purchaseLendPriceText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_purchase_lend_price);
                                                        if (purchaseLendPriceText2 != null) {
                                                            id = R.id.textview_title;
                                                            TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textview_title);
                                                            if (titleText2 != null) {
                                                                // The root is cast, not searched for; a root that is
                                                                // not a ConstraintLayout fails here with
                                                                // ClassCastException, after every child has been
                                                                // found.
                                                                return new LayoutContinuousPurchaseTypeChooseDialogBinding((ConstraintLayout) rootView2, divider2, purchaseBuyLayout2, purchaseLendLayout2, messageTicketRestriction2, purchaseContainer2, purchaseDiscount2, purchaseHeader2, titleCaption2, cookieCountText2, purchaseBuyText2, purchaseBuyPriceText2, purchaseLendText2, purchaseLendPriceText2, titleText2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
