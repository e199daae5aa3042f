/*
 * Holds the views of the recommend home activity layout, fills two chat text views from the view
 * model's benefitChatData LiveData, and sends eight view clicks to an EventHandler. Setters and
 * LiveData changes set bits in mDirtyFlags, which is guarded by synchronized(this), and then
 * request a rebind. executeBindings takes and clears those bits and updates only the views that
 * each bit affects. The LiveData read there is registered as observed field 0, so its later
 * changes come back through onFieldChange as bit 0x1. Click listeners are built once, attached on
 * a full invalidation, and look up the current handler only when a view is clicked.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.vellezo.R;

public class RecommendHomeActivityBindingImpl extends RecommendHomeActivityBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 through 26 of the bindings array. Slots 0 through 10 are not in
     * this table; they include the root (0) and the search button (3), which this class keeps
     * itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(com.naver.series.R.id.btn_logo, 12);
        sViewsWithIds.put(com.naver.series.R.id.swipeContainer, 13);
        sViewsWithIds.put(com.naver.series.R.id.recyclerview, 14);
        sViewsWithIds.put(com.naver.series.R.id.swipeContainerCover, 15);
        sViewsWithIds.put(com.naver.series.R.id.benefit_chat_motion_view, 16);
        sViewsWithIds.put(com.naver.series.R.id.bg_benefit_chat, 17);
        sViewsWithIds.put(com.naver.series.R.id.gl_benefit_chat_box_top, 18);
        sViewsWithIds.put(com.naver.series.R.id.gl_benefit_chat_box_bottom, 19);
        sViewsWithIds.put(com.naver.series.R.id.shadow_benefit_chat_character, 20);
        sViewsWithIds.put(com.naver.series.R.id.gl_benefit_chat_character_start, 21);
        sViewsWithIds.put(com.naver.series.R.id.gl_benefit_chat_character_end, 22);
        sViewsWithIds.put(com.naver.series.R.id.btn_benefit_chat_character, 23);
        sViewsWithIds.put(com.naver.series.R.id.btn_benefit_chat_close, 24);
        sViewsWithIds.put(com.naver.series.R.id.text_benefit_chat_user_sir, 25);
        sViewsWithIds.put(com.naver.series.R.id.btn_scroll_top, 26);
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.benefitChatData
    //   flag 1 (0x2L): eventHandler
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): all bindings invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ImageButton btnSearch;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * There is one listener per clickable view. Each is built with its own number, which
     * _internalCallbackOnClick receives as sourceId to choose the handler method; for example,
     * mCallback8 carries 8.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree under root and returns a 27-slot array, slots 0 through
     * 26, which the private constructor unpacks.
     */
    public RecommendHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RecommendHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only benefitChatData, registered as field 0
        // in executeBindings, uses it. The casts pass slots to the base class in the order its
        // constructor expects, so any slot change in the layout must be matched here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been mapped, and setRootTag then ties
        // the root view to this binding.
        this.btnComic.setTag(null);
        this.btnCookieOven.setTag(null);
        this.btnGiftBox.setTag(null);
        this.btnLocker.setTag(null);
        this.btnMy.setTag(null);
        this.btnNovel.setTag(null);
        this.cookieOvenTooltip.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSearch = (android.widget.ImageButton) bindings[3];
        this.btnSearch.setTag(null);
        this.textBenefitChatMessage.setTag(null);
        this.textBenefitChatUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.naver.series.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.naver.series.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.naver.series.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.naver.series.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.naver.series.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // This is called last, once every listener field is assigned, so the first pass attaches
        // real listeners under bit 0x8.
        invalidateAll();
    }

    /**
     * Replaces whatever bits are set with 0x8 alone, including the -1 start value in which every
     * bit is on. Bit 0x8 means everything changed, so the next pass re-reads the view model and
     * attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while a setter, a LiveData change or an invalidation has not yet been applied
     * by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 72 goes to setEventHandler and id 221 to setViewModel, each after a cast, so a value of
     * the wrong type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setEventHandler((com.naver.series.recommend.RecommendHomeActivity.EventHandler) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.recommend.RecommendHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which no view update checks because executeBindings tests only 0xd and 0x8.
     * The listeners read mEventHandler at click time, so a new handler takes effect without any
     * view work.
     */
    @Override
    public void setEventHandler(@Nullable com.naver.series.recommend.RecommendHomeActivity.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which lies inside the 0xd mask, so the next pass re-reads benefitChatData
     * from the new model and moves the LiveData observation to it. Passing null clears both chat
     * texts on that pass.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.recommend.RecommendHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Local id 0 is the benefitChatData LiveData registered in executeBindings. Returning true
     * tells the base class that the binding is now dirty, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBenefitChatData((androidx.lifecycle.MediatorLiveData<com.naver.series.recommend.model.BenefitChatData>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change marks bit 0x1, so the next pass re-reads getValue(). Any other fieldId
     * leaves the flags as they are.
     */
    private boolean onChangeViewModelBenefitChatData(androidx.lifecycle.MediatorLiveData<com.naver.series.recommend.model.BenefitChatData> ViewModelBenefitChatData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared in one synchronized step, so a change that arrives while
        // this pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBenefitChatDataGetValueMessage = null;
        java.lang.String viewModelBenefitChatDataGetValueUserId = null;
        androidx.lifecycle.LiveData<com.naver.series.recommend.model.BenefitChatData> viewModelBenefitChatData = null;
        com.naver.series.recommend.model.BenefitChatData viewModelBenefitChatDataGetValue = null;
        com.naver.series.recommend.RecommendHomeViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, meaning the LiveData value, the view model or a full
        // invalidation. After setViewModel alone, 0x4 & 0xd = 0x4, so this block runs; after
        // setEventHandler alone, 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.benefitChatData
                    viewModelBenefitChatData = viewModel.getBenefitChatData();
                }
                // This runs even when the view model is null, so the observed LiveData is replaced
                // by the current one or dropped. Later changes reach onFieldChange with local id 0
                // only through this registration.
                updateLiveDataRegistration(0, viewModelBenefitChatData);

                if (viewModelBenefitChatData != null) {
                    // read ViewModel.benefitChatData.getValue()
                    viewModelBenefitChatDataGetValue = viewModelBenefitChatData.getValue();
                }

                // With no view model, no LiveData or a null value, the message and user id stay
                // null and both text views are set to null below.
                if (viewModelBenefitChatDataGetValue != null) {
                    // read ViewModel.benefitChatData.getValue().userId
                    viewModelBenefitChatDataGetValueUserId = viewModelBenefitChatDataGetValue.getUserId();
                    // read ViewModel.benefitChatData.getValue().message
                    viewModelBenefitChatDataGetValueMessage = viewModelBenefitChatDataGetValue.getMessage();
                }
        }
        // Listeners are attached only on a full invalidation: btnMy 1, btnCookieOven 2, btnSearch
        // 3, cookieOvenTooltip 4, btnNovel 5, btnComic 6, btnGiftBox 7 and btnLocker 8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnComic.setOnClickListener(mCallback6);
            this.btnCookieOven.setOnClickListener(mCallback2);
            this.btnGiftBox.setOnClickListener(mCallback7);
            this.btnLocker.setOnClickListener(mCallback8);
            this.btnMy.setOnClickListener(mCallback1);
            this.btnNovel.setOnClickListener(mCallback5);
            this.cookieOvenTooltip.setOnClickListener(mCallback4);
            this.btnSearch.setOnClickListener(mCallback3);
        }
        // This uses the same mask as the read above, so the texts are written exactly when they
        // were re-read. The user name view is given userId.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBenefitChatMessage, viewModelBenefitChatDataGetValueMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBenefitChatUserName, viewModelBenefitChatDataGetValueUserId);
        }
    }

    /**
     * sourceId is the number the clicked listener was built with. A null handler makes the click
     * do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickMyMenu(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    // The cookie oven button (2) and its tooltip (4) both call onClickCookieOven,
                    // and only the string argument tells the two sources apart.
                    eventHandler.onClickCookieOven(callbackArg_0, "TabbarOven");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickSearch(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickCookieOven(callbackArg_0, "TabbarOventt");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickNovelMenu(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickComicMenu(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickGiftBoxMenu(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.naver.series.recommend.RecommendHomeActivity.EventHandler eventHandler = mEventHandler;
                boolean eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onClickLockerMenu(callbackArg_0);
                }
                break;
            }
            // An unknown sourceId is ignored.
            default:
                break;
        }
    }
}
