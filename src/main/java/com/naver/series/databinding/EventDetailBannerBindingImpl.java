/*
 * Binds an event banner and an optional benefit chat into the event-detail banner views. Setters
 * store a variable, set its dirty bit under the lock and request a rebind. executeBindings takes
 * the bits, picks the default-type or image-type container from the banner's type, and passes
 * whether the chat is null to both as a second condition. A banner change reloads images, aspect
 * ratios, texts and background colors, while a chat change alone only recomputes visibility.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Event;
import com.naver.series.domain.model.event.EventDetailBannerType;
import com.naver.series.home.novel.event.model.EventChat;

public class EventDetailBannerBindingImpl extends EventDetailBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id alone, so every one of the ten slots is a bound view, and each
        // has its tag cleared below.
        includedLayouts = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 benefitChat, 0x2 eventBanner, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // Views
    private final ConstraintLayout mboundView0;

    public EventDetailBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into ten slots, indices 0 to 9, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }
    private EventDetailBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine views go to the base class in its declared parameter order; a slot index paired
        // with the wrong type would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        this.containerDefaultTypeBanner.setTag(null);
        this.containerImageTypeBanner.setTag(null);
        this.imageTypeBanner.setTag(null);
        this.imageviewEventDetailItemForeground.setTag(null);
        this.imgEventBanner.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewEventDetailItemCopyright.setTag(null);
        this.textviewEventDetailItemMain.setTag(null);
        this.textviewEventDetailItemSub.setTag(null);
        this.viewEventDetailItemBackground.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in every mask applied to the stored bits (0x7, 0x6, 0x5), so a full
                // rebind refreshes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids change nothing and return false; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (195 == variableId) {
            setBenefitChat((EventChat) variable);
        }
        else if (17 == variableId) {
            setEventBanner((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefitChat(@Nullable EventChat BenefitChat) {
        this.mBenefitChat = BenefitChat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone refreshes only visibility: the two containers' conditions and the round
        // banner image's show/hide.
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setEventBanner(@Nullable Event EventBanner) {
        this.mEventBanner = EventBanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        EventChat benefitChat = mBenefitChat;
        Event eventBanner = mEventBanner;
        // Any stored bit recomputes the flags that depend on both variables; banner fields are
        // read only when the banner changed or a full rebind is running (mask 0x6).
        long bannerDirty = dirtyFlags & 0x7L;
        boolean isImageType = true;
        boolean showImageTypeBanner = false;
        boolean showBannerImage;
        boolean hasEventBanner;
        String copyright;
        String eventDetailImageUrl;
        String imageUrl;
        String subDescription;
        String mainDescription;
        boolean benefitChatIsNull;
        String backgroundColor;
        int imageWidth;
        int imageHeight;

        if (bannerDirty != 0L) {
            // True only when a chat exists and the chat changed or a full rebind is running. When
            // only the banner changed this is false, but its apply step under mask 0x5 is skipped
            // as well.
            showBannerImage = (dirtyFlags & 0x5L) != 0L && benefitChat != null;
            benefitChatIsNull = benefitChat == null;
            hasEventBanner = eventBanner != null;
            // A present banner adds bits 0x10 and 0x40 to the local copy, which turns on the type
            // check below; with no banner the other pair is set, the check is skipped and both
            // type flags end false.
            if((dirtyFlags & 0x7L) != 0) {
                if(hasEventBanner) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                Integer eventDetailImageHeight;
                Integer eventDetailImageWidth;
                if (eventBanner != null) {
                    copyright = eventBanner.getCopyright();
                    eventDetailImageUrl = eventBanner.getEventDetailImageUrl();
                    backgroundColor = eventBanner.getBackgroundColor();
                    eventDetailImageHeight = eventBanner.getEventDetailImageHeight();
                    imageUrl = eventBanner.getImageUrl();
                    subDescription = eventBanner.getSubDescription();
                    mainDescription = eventBanner.getMainDescription();
                    eventDetailImageWidth = eventBanner.getEventDetailImageWidth();
                }
                else {
                    copyright = null;
                    eventDetailImageUrl = null;
                    backgroundColor = null;
                    eventDetailImageHeight = null;
                    imageUrl = null;
                    subDescription = null;
                    mainDescription = null;
                    eventDetailImageWidth = null;
                }
                // safeUnbox turns missing dimensions into 0, which setAspectRatio then receives.
                imageHeight = ViewDataBinding.safeUnbox(eventDetailImageHeight);
                imageWidth = ViewDataBinding.safeUnbox(eventDetailImageWidth);
            }
            else {
                backgroundColor = null;
                copyright = null;
                eventDetailImageUrl = null;
                imageUrl = null;
                subDescription = null;
                mainDescription = null;
                imageWidth = 0;
                imageHeight = 0;
            }
        }
        else {
            backgroundColor = null;
            copyright = null;
            eventDetailImageUrl = null;
            imageUrl = null;
            subDescription = null;
            mainDescription = null;
            showBannerImage = false;
            hasEventBanner = false;
            benefitChatIsNull = false;
            imageWidth = 0;
            imageHeight = 0;
        }

        boolean isDefaultType;
        if ((dirtyFlags & 0x50L) != 0L) {
            // Default type needs a present banner of type DEFAULT. Image type starts true and is
            // cleared unless the banner is present with type IMAGE; for example, a banner typed
            // IMAGE gives isDefaultType false and isImageType true.
            EventDetailBannerType bannerType = eventBanner != null ? eventBanner.getEventDetailBannerType() : null;
            isDefaultType = (dirtyFlags & 0x10L) != 0L && bannerType == EventDetailBannerType.DEFAULT;
            if ((dirtyFlags & 0x40L) == 0L || bannerType != EventDetailBannerType.IMAGE) {
                isImageType = false;
            }
        }
        else {
            isDefaultType = false;
            isImageType = false;
        }

        long visibilityDirty = dirtyFlags & 0x7L;
        if (visibilityDirty != 0L) {
            // Without a banner neither container is chosen, and showImageTypeBanner keeps its
            // initial false.
            if (!hasEventBanner) {
                isDefaultType = false;
            }
            if (hasEventBanner) {
                showImageTypeBanner = isImageType;
            }
        }
        else {
            isDefaultType = false;
        }

        if (visibilityDirty != 0L) {
                // Each container gets its type flag plus benefitChatIsNull as a second condition;
                // with a chat present that second value is false.
                ViewBindingAdapterKt.showHideAndCondition2(this.containerDefaultTypeBanner, isDefaultType, benefitChatIsNull);
                ViewBindingAdapterKt.showHideAndCondition2(this.containerImageTypeBanner, showImageTypeBanner, benefitChatIsNull);
        }
        // The detail image URL feeds both the image-type banner and the round banner image, which
        // falls back to ic_empty, and both use the same width and height. The foreground uses the
        // separate imageUrl, and the color string is applied to the image-type container and the
        // background view.
        if ((dirtyFlags & 0x6L) != 0L) {
                ViewBindingAdapterKt.setBackgroundColor(this.containerImageTypeBanner, backgroundColor);
                CustomBindingAdapterKt.loadImageWithSamll(this.imageTypeBanner, eventDetailImageUrl);
                com.naver.series.common.databinding.CustomBindingAdapterKt.setAspectRatio(this.imageTypeBanner, imageWidth, imageHeight);
                CustomBindingAdapterKt.loadImageWithSamll(this.imageviewEventDetailItemForeground, imageUrl);
                CustomBindingAdapterKt.loadImageWithFallback(this.imgEventBanner, eventDetailImageUrl, getDrawableFromResource(this.imgEventBanner, R.drawable.ic_empty));
                com.naver.series.common.databinding.CustomBindingAdapterKt.setAspectRatio(this.imgEventBanner, imageWidth, imageHeight);
                TextViewBindingAdapter.setText(this.textviewEventDetailItemCopyright, copyright);
                TextViewBindingAdapter.setText(this.textviewEventDetailItemMain, mainDescription);
                TextViewBindingAdapter.setText(this.textviewEventDetailItemSub, subDescription);
                ViewBindingAdapterKt.setBackgroundColor(this.viewEventDetailItemBackground, backgroundColor);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
                // Runs on chat changes or full rebinds and hides the round banner image whenever
                // no chat is set.
                ViewBindingAdapterKt.showHide(this.imgEventBanner, showBannerImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }
}
