/*
 * Declares the binding for the recommend home screen layout. It holds typed references to the
 * layout's views: a MotionLayout benefit chat area with its animated character, guidelines and
 * texts; buttons such as comic, novel, locker, gift box, my, cookie oven and scroll-to-top; a
 * swipe-to-refresh container with a cover; the main RecyclerView; and the toolbar. It also holds
 * two bindable variables, a view model and an activity event handler. Subclasses implement the two
 * setters, and every static inflate and bind method resolves to inflateInternal or
 * ViewDataBinding.bind with R.layout.recommend_home_activity, using the default component when the
 * caller supplies none.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.R;
import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.recommend.RecommendHomeViewModel;

public abstract class RecommendHomeActivityBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RecommendHomeViewModel viewModel;
    /**
     * The handler type is nested in RecommendHomeActivity and is kept here alongside the view
     * model.
     */
    @Bindable
    protected RecommendHomeActivity.EventHandler eventHandler;

    /**
     * Each view argument arrives already cast by the subclass from the mapped bindings array;
     * _localFieldCount is the number of variables that subclass observes.
     */
    protected RecommendHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MotionLayout benefitChatMotionView, View bgBenefitChat, LottieAnimationView btnBenefitChatCharacter, ImageButton btnBenefitChatClose, TextView btnComic, ImageButton btnCookieOven, TextView btnGiftBox, TextView btnLocker, ImageView btnLogo, ImageButton btnMy, TextView btnNovel, ImageButton btnScrollTop, TextView cookieOvenTooltip, Guideline glBenefitChatBoxBottom, Guideline glBenefitChatBoxTop, Guideline glBenefitChatCharacterEnd, Guideline glBenefitChatCharacterStart, RecyclerView recyclerview, ImageView shadowBenefitChatCharacter, SwipeRefreshLayout swipeContainer, FrameLayout swipeContainerCover, TextView textBenefitChatMessage, TextView textBenefitChatUserName, TextView textBenefitChatUserSir, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every view is assigned once to a final field, so these references stay fixed for the
        // binding's lifetime.
        this.benefitChatMotionView = benefitChatMotionView;
        this.bgBenefitChat = bgBenefitChat;
        this.btnBenefitChatCharacter = btnBenefitChatCharacter;
        this.btnBenefitChatClose = btnBenefitChatClose;
        this.btnComic = btnComic;
        this.btnCookieOven = btnCookieOven;
        this.btnGiftBox = btnGiftBox;
        this.btnLocker = btnLocker;
        this.btnLogo = btnLogo;
        this.btnMy = btnMy;
        this.btnNovel = btnNovel;
        this.btnScrollTop = btnScrollTop;
        this.cookieOvenTooltip = cookieOvenTooltip;
        this.glBenefitChatBoxBottom = glBenefitChatBoxBottom;
        this.glBenefitChatBoxTop = glBenefitChatBoxTop;
        this.glBenefitChatCharacterEnd = glBenefitChatCharacterEnd;
        this.glBenefitChatCharacterStart = glBenefitChatCharacterStart;
        this.recyclerview = recyclerview;
        this.shadowBenefitChatCharacter = shadowBenefitChatCharacter;
        this.swipeContainer = swipeContainer;
        this.swipeContainerCover = swipeContainerCover;
        this.textBenefitChatMessage = textBenefitChatMessage;
        this.textBenefitChatUserName = textBenefitChatUserName;
        this.textBenefitChatUserSir = textBenefitChatUserSir;
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the view model and schedule a rebind; getViewModel returns the stored
     * field, which is null until a setter runs.
     */
    public abstract void setViewModel(@Nullable RecommendHomeViewModel viewModel);
    @Nullable
    public RecommendHomeViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Same contract as the view model: the getter returns whatever the setter last stored, or
     * null.
     */
    public abstract void setEventHandler(@Nullable RecommendHomeActivity.EventHandler eventHandler);
    @Nullable
    public RecommendHomeActivity.EventHandler getEventHandler() {
        return eventHandler;
    }

    @NonNull
    public static RecommendHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params for the root; attachToRoot also adds the
        // inflated view to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads end here with the fixed layout id; the cast assumes that layout
        // yields this binding type.
        return (RecommendHomeActivityBinding) inflateInternal(inflater, R.layout.recommend_home_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with no parent and attachToRoot false.
        return (RecommendHomeActivityBinding) inflateInternal(inflater, R.layout.recommend_home_activity, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static RecommendHomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendHomeActivityBinding) ViewDataBinding.bind(component, view, R.layout.recommend_home_activity);
    }
    // views
    @NonNull
    public final MotionLayout benefitChatMotionView;
    /**
     * Typed as a plain View, so only generic View calls are available on it.
     */
    @NonNull
    public final View bgBenefitChat;
    /**
     * A Lottie animation view, so the character is played as an animation rather than shown as a
     * fixed image.
     */
    @NonNull
    public final LottieAnimationView btnBenefitChatCharacter;
    @NonNull
    public final ImageButton btnBenefitChatClose;
    @NonNull
    public final TextView btnComic;
    @NonNull
    public final ImageButton btnCookieOven;
    @NonNull
    public final TextView btnGiftBox;
    @NonNull
    public final TextView btnLocker;
    @NonNull
    public final ImageView btnLogo;
    @NonNull
    public final ImageButton btnMy;
    @NonNull
    public final TextView btnNovel;
    @NonNull
    public final ImageButton btnScrollTop;
    @NonNull
    public final TextView cookieOvenTooltip;
    /**
     * These four guidelines frame the chat box and the character; moving any of them in code
     * shifts the views constrained to it.
     */
    @NonNull
    public final Guideline glBenefitChatBoxBottom;
    @NonNull
    public final Guideline glBenefitChatBoxTop;
    @NonNull
    public final Guideline glBenefitChatCharacterEnd;
    @NonNull
    public final Guideline glBenefitChatCharacterStart;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ImageView shadowBenefitChatCharacter;
    /**
     * Wraps the main RecyclerView for pull-to-refresh; its refreshing state is separate from the
     * cover view below.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final FrameLayout swipeContainerCover;
    @NonNull
    public final TextView textBenefitChatMessage;
    @NonNull
    public final TextView textBenefitChatUserName;
    @NonNull
    public final TextView textBenefitChatUserSir;
    /**
     * Uses the androidx appcompat Toolbar class, not android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
}
