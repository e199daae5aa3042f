/*
 * Binds the title block of a contents end screen: thumbnail, title with an age badge, author,
 * genre, star score, comment count, two sale-volume counters, a status icon and three included
 * layouts. Setting the presenter or view model, or a change in one of five observed LiveData
 * values or in the included badge binding, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits and recomputes only the view properties
 * whose inputs changed. Five click listeners route by source id through _internalCallbackOnClick
 * to the presenter, which gets the current contents read from the view model at click time. The
 * presenter and view model are also pushed down into both related-contents bindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.ExtraBadge;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.SaleVolumeCountItem;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;
import com.naver.series.end.util.EndItemUtils;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.model.EndContentsModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the five callback objects can call back into
 * _internalCallbackOnClick with their source id.
 */
public class EndContentsInfoTitleBindingImpl extends EndContentsInfoTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final EndBundleRelatedContentsLayoutBinding bundleRelatedContents;
    @Nullable
    private final EndNormalRelatedContentsLayoutBinding normalRelatedContents;
    @NonNull
    private final TextView firstSaleVolumeUnitText;
    @NonNull
    private final TextView secondSaleVolumeUnitText;
    @NonNull
    private final ImageView moreImage;
    @NonNull
    private final ImageView statusImage;
    @NonNull
    private final ImageView authorArrowImage;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    /**
     * Bit set of pending work: bits 1 to 32 follow local fields 0 to 5 in onFieldChange order, 64
     * is the presenter, 128 the view model and 256 a full rebind. Every read and write happens
     * under this object's lock, and the starting -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twenty-two slots match the array that mapBindings fills: the root at 0, bound views 1 to
        // 16, included layouts at 17 to 19 and id-only views at 20 and 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_item_bottom_badge", "end_bundle_related_contents_layout", "end_normal_related_contents_layout"}, new int[]{17, 18, 19}, new int[]{com.naver.series.R.layout.layout_item_bottom_badge, com.naver.series.R.layout.end_bundle_related_contents_layout, com.naver.series.R.layout.end_normal_related_contents_layout});
        // Views that are reached only by their id, with no binding expression, are mapped to slots
        // 20 and 21 so the superclass constructor still receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.barrier_genre_author_title, 20);
        sViewsWithIds.put(com.naver.series.R.id.download_star_comment, 21);
    }

    /**
     * mapBindings walks root and returns the 22 views and included bindings that the private
     * constructor unpacks by slot index.
     */
    public EndContentsInfoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private EndContentsInfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields, matching cases 0 to 5 of onFieldChange;
        // the other arguments hand the superclass the views it exposes.
        super(bindingComponent, root, 6,
                (TextView) bindings[5], (Barrier) bindings[20], (LayoutItemBottomBadgeBinding) bindings[17],
                (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[8], (TextView) bindings[4],
                (RoundImageView) bindings[1], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[11],
                (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[12],
                (TextView) bindings[14]);
        // Each bound view's tag is cleared once it has been mapped, and each included binding is
        // registered with setContainedBinding so it is tracked as a child of this one.
        this.authorName.setTag(null);
        this.setContainedBinding(this.bottomBadge);
        this.firstSaleVolumeCountUnit.setTag(null);
        this.genreName.setTag(null);
        this.imageviewEndTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bundleRelatedContents = (EndBundleRelatedContentsLayoutBinding) bindings[18];
        this.setContainedBinding(this.bundleRelatedContents);
        this.normalRelatedContents = (EndNormalRelatedContentsLayoutBinding) bindings[19];
        this.setContainedBinding(this.normalRelatedContents);
        this.firstSaleVolumeUnitText = (TextView) bindings[10];
        this.firstSaleVolumeUnitText.setTag(null);
        this.secondSaleVolumeUnitText = (TextView) bindings[13];
        this.secondSaleVolumeUnitText.setTag(null);
        this.moreImage = (ImageView) bindings[16];
        this.moreImage.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.authorArrowImage = (ImageView) bindings[6];
        this.authorArrowImage.setTag(null);
        this.saleVolumeCountContainer.setTag(null);
        this.secondSaleVolumeCountUnit.setTag(null);
        this.textviewEndTitle.setTag(null);
        this.textviewEndTitleCommentCount.setTag(null);
        this.textviewEndTitleDownloadCount.setTag(null);
        this.textviewEndTitleDownloadCount2.setTag(null);
        this.textviewEndTitleStarScore.setTag(null);
        this.setRootTag(root);
        // Source ids as wired in executeBindings: 1 is the thumbnail, 2 the author name, 3 the
        // author arrow, 4 the comment count text and 5 the more image.
        this.mCallback22 = new OnClickListener(this, 3);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback23 = new OnClickListener(this, 4);
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 5);
        // Forces a first full bind, because bit 256 is part of each input mask that
        // executeBindings tests.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping older bits, because 256 alone already selects
            // every input branch.
            this.mDirtyFlags = 256L;
        }
        // The included bindings are invalidated too, so they redraw even when no new values are
        // pushed into them.
        this.bottomBadge.invalidateAll();
        this.bundleRelatedContents.invalidateAll();
        this.normalRelatedContents.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has dirty bits or if any included binding still has
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (this.bundleRelatedContents.hasPendingBindings()) {
            return true;
        }
        if (this.normalRelatedContents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the presenter and view-model variable ids are accepted; any other id returns false
        // so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (158 == variableId) {
            this.setPresenter((ContentsInfoTitleClickDelegate) variable);
        } else if (221 == variableId) {
            this.setViewModel((EndViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ContentsInfoTitleClickDelegate Presenter) {
        // Bit 64 is used by executeBindings only to pass the presenter to both related-contents
        // bindings; click handling reads the field directly.
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        // Bit 128 appears in every LiveData mask, so a new view model re-reads all of its LiveData
        // and re-registers the observers on them.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to each included binding so that their LiveData observers follow the same
        // lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBadge.setLifecycleOwner(lifecycleOwner);
        this.bundleRelatedContents.setLifecycleOwner(lifecycleOwner);
        this.normalRelatedContents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 comment count, 2 second
        // sale volume, 3 contents, 4 extra badges, 5 first sale volume), or 1 for the included
        // badge binding. Each handler sets the single bit 1 << localFieldId.
        switch (localFieldId) {
            case 0 :
                return this.onCommentCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return this.onBottomBadgeChanged((LayoutItemBottomBadgeBinding) object, fieldId);
            case 2 :
                return this.onSecondSaleVolumeChanged((LiveData<SaleVolumeCountItem>) object, fieldId);
            case 3 :
                return this.onContentsChanged((LiveData<EndContentsModel>) object, fieldId);
            case 4 :
                return this.onExtraBadgeListChanged((LiveData<List<ExtraBadge>>) object, fieldId);
            case 5 :
                return this.onFirstSaleVolumeChanged((LiveData<SaleVolumeCountItem>) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onCommentCountChanged(LiveData<Integer> commentCount, int fieldId) {
        // fieldId 0 means the whole value changed; any other property id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onBottomBadgeChanged(LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
        // Bit 2 is not part of any mask in executeBindings, but hasPendingBindings reports it
        // until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondSaleVolumeChanged(LiveData<SaleVolumeCountItem> secondSaleVolumeCountUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onContentsChanged(LiveData<EndContentsModel> contents, int fieldId) {
        // Bit 8 feeds masks 0x188 and 0x198, which cover title, author, genre, thumbnail, star
        // score and layout visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onExtraBadgeListChanged(LiveData<List<ExtraBadge>> extraBadgeList, int fieldId) {
        // Bit 16 feeds 0x190 (badges pushed to the bottom badge) and 0x198 (status image
        // visibility).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onFirstSaleVolumeChanged(LiveData<SaleVolumeCountItem> firstSaleVolumeCountUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentsInfoTitleClickDelegate presenter = this.presenter;
        EndViewModel viewModel = this.viewModel;
        // Stays 0 when contents are missing or unchanged, which leads to the non-perfect star
        // score branch.
        float starScoreAverage = 0.0F;
        boolean hasFirstSaleVolume;
        String firstUnitPostfix;
        EndContentsModel contentsModelValue;
        List<ExtraBadge> extraBadgeListValue;
        String contentsModelTitle;
        boolean isPerfectScore;
        boolean isNotBundleContents;
        boolean showBundleLayout;
        String genreSeparator;
        boolean isExtraBadgeListNull;
        boolean hasContents;
        String contentsModelGenreName;
        String commentCountText;
        String firstSaleVolumeCountText;
        boolean isBundleContents;
        String secondSaleVolumeCountText;
        String thumbnailUrl;
        boolean hasGenreName;
        AgeRestrictionTypeEntity contentsModelAgeRestrictionTypeV2;
        boolean hasAuthor;
        String contentsModelAuthor = null;
        boolean hasSecondSaleVolume;
        String secondUnitPostfix;
        // 0x1bd is every input bit except 2 (badge binding) and 64 (presenter). For example, a
        // comment count change alone gives flags 0x1, which passes 0x1bd and 0x181 but none of the
        // sale-volume or contents masks, so only the comment count text is reset.
        if ((dirtyFlags & 0x1bdL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<Integer> commentCountLiveData;
                if (viewModel != null) {
                    commentCountLiveData = viewModel.getCommentCount();
                } else {
                    commentCountLiveData = null;
                }
                // Registering slot 0 on each pass moves the observer to the current LiveData, or
                // drops it when the view model is null.
                this.updateLiveDataRegistration(0, commentCountLiveData);
                // safeUnbox turns a null Integer into 0, so an empty LiveData is formatted as
                // zero.
                commentCountText = EndItemUtils.getNumbericFormatString(ViewDataBinding.safeUnbox(commentCountLiveData != null
                        ? commentCountLiveData.getValue() : null));
            } else {
                commentCountText = null;
            }
            if ((dirtyFlags & 0x1a4L) != 0L) {
                LiveData<SaleVolumeCountItem> secondSaleVolumeLiveData;
                LiveData<SaleVolumeCountItem> firstSaleVolumeLiveData;
                if (viewModel != null) {
                    secondSaleVolumeLiveData = viewModel.getSecondSaleVolumeCountUnit();
                    firstSaleVolumeLiveData = viewModel.getFirstSaleVolumeCountUnit();
                } else {
                    secondSaleVolumeLiveData = null;
                    firstSaleVolumeLiveData = null;
                }
                // Both sale-volume LiveData are registered whenever either one changes, so the two
                // observers stay in step.
                this.updateLiveDataRegistration(2, secondSaleVolumeLiveData);
                this.updateLiveDataRegistration(5, firstSaleVolumeLiveData);
                SaleVolumeCountItem secondSaleVolumeValue;
                if (secondSaleVolumeLiveData != null) {
                    secondSaleVolumeValue = secondSaleVolumeLiveData.getValue();
                } else {
                    secondSaleVolumeValue = null;
                }
                SaleVolumeCountItem firstSaleVolumeValue;
                if (firstSaleVolumeLiveData != null) {
                    firstSaleVolumeValue = firstSaleVolumeLiveData.getValue();
                } else {
                    firstSaleVolumeValue = null;
                }
                // 0x184 narrows this to second-volume inputs; a missing item formats a count of 0
                // with no unit text.
                if ((dirtyFlags & 0x184L) != 0L) {
                    int countPrefix;
                    if (secondSaleVolumeValue != null) {
                        countPrefix = secondSaleVolumeValue.getCountPrefix();
                        secondUnitPostfix = secondSaleVolumeValue.getUnitPostfix();
                    } else {
                        countPrefix = 0;
                        secondUnitPostfix = null;
                    }
                    secondSaleVolumeCountText = EndItemUtils.getNumbericFormatString(countPrefix);
                } else {
                    secondSaleVolumeCountText = null;
                    secondUnitPostfix = null;
                }
                // Whether each item is present drives the visibility of its own counter and,
                // together, the visibility of the sale-volume container.
                hasSecondSaleVolume = secondSaleVolumeValue != null;
                hasFirstSaleVolume = firstSaleVolumeValue != null;
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    int countPrefix;
                    if (firstSaleVolumeValue != null) {
                        countPrefix = firstSaleVolumeValue.getCountPrefix();
                        firstUnitPostfix = firstSaleVolumeValue.getUnitPostfix();
                    } else {
                        countPrefix = 0;
                        firstUnitPostfix = null;
                    }
                    firstSaleVolumeCountText = EndItemUtils.getNumbericFormatString(countPrefix);
                } else {
                    firstUnitPostfix = null;
                    firstSaleVolumeCountText = null;
                }
            } else {
                hasSecondSaleVolume = false;
                hasFirstSaleVolume = false;
                firstUnitPostfix = null;
                secondSaleVolumeCountText = null;
                secondUnitPostfix = null;
                firstSaleVolumeCountText = null;
            }
            if ((dirtyFlags & 0x198L) != 0L) {
                LiveData<EndContentsModel> contentsModelLiveData;
                LiveData<List<ExtraBadge>> extraBadgeListLiveData;
                if (viewModel != null) {
                    contentsModelLiveData = viewModel.getContents();
                    extraBadgeListLiveData = viewModel.getExtraBadgeList();
                } else {
                    contentsModelLiveData = null;
                    extraBadgeListLiveData = null;
                }
                this.updateLiveDataRegistration(3, contentsModelLiveData);
                this.updateLiveDataRegistration(4, extraBadgeListLiveData);
                if (contentsModelLiveData != null) {
                    contentsModelValue = contentsModelLiveData.getValue();
                } else {
                    contentsModelValue = null;
                }
                if (extraBadgeListLiveData != null) {
                    extraBadgeListValue = extraBadgeListLiveData.getValue();
                } else {
                    extraBadgeListValue = null;
                }
                // Contents-only work; when just the badge list changed, this block is skipped and
                // the contents values keep their defaults, and the views that use them are bound
                // only under the same 0x188 mask.
                long contentsDirtyFlags = dirtyFlags & 0x188L;
                if (contentsDirtyFlags != 0L) {
                    if (contentsModelValue != null) {
                        starScoreAverage = contentsModelValue.getStarScoreAverage();
                        isBundleContents = contentsModelValue.isBundleContents();
                        contentsModelGenreName = contentsModelValue.getGenreName();
                        contentsModelAgeRestrictionTypeV2 = contentsModelValue.getAgeRestrictionTypeV2();
                        contentsModelTitle = contentsModelValue.getTitle();
                        contentsModelAuthor = contentsModelValue.getDisplayAuthor();
                        thumbnailUrl = contentsModelValue.getThumbnailUrl();
                    } else {
                        isBundleContents = false;
                        contentsModelGenreName = null;
                        contentsModelAgeRestrictionTypeV2 = null;
                        contentsModelTitle = null;
                        contentsModelAuthor = null;
                        thumbnailUrl = null;
                    }
                    // A star average of exactly 10.0 sets bit 0x400 and any other value sets
                    // 0x200; for example, 9.5 takes the formatted resource string below, while
                    // 10.0 is shown as the literal "10.0".
                    isPerfectScore = starScoreAverage == 10.0F;
                    isNotBundleContents = !isBundleContents;
                    showBundleLayout = isBundleContents;
                    hasGenreName = contentsModelGenreName != null;
                    hasAuthor = contentsModelAuthor != null;
                    if (contentsDirtyFlags != 0L) {
                        if (isPerfectScore) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0L) {
                        dirtyFlags |= hasAuthor ? 16384L : 8192L;
                    }
                    // With an author present, the separator passed along with the genre is the
                    // middle_dot string with a space on each side; otherwise it is empty.
                    genreSeparator = hasAuthor
                            ? " " + this.genreName.getResources().getString(com.naver.series.R.string.middle_dot) + " "
                            : "";
                } else {
                    genreSeparator = null;
                    isBundleContents = false;
                    showBundleLayout = false;
                    contentsModelGenreName = null;
                    contentsModelAgeRestrictionTypeV2 = null;
                    contentsModelTitle = null;
                    hasAuthor = false;
                    thumbnailUrl = null;
                    isPerfectScore = false;
                    isNotBundleContents = false;
                    hasGenreName = false;
                }
                // hasContents and the null check on the badge list feed the status image; 0x800 is
                // set when a badge list exists, 0x1000 when it is null.
                hasContents = contentsModelValue != null;
                isExtraBadgeListNull = extraBadgeListValue == null;
                if ((dirtyFlags & 0x198L) != 0L) {
                    if (isExtraBadgeListNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                genreSeparator = null;
                contentsModelGenreName = null;
                contentsModelValue = null;
                extraBadgeListValue = null;
                isExtraBadgeListNull = false;
                thumbnailUrl = null;
                showBundleLayout = false;
                isBundleContents = false;
                hasContents = false;
                hasAuthor = false;
                contentsModelTitle = null;
                contentsModelAgeRestrictionTypeV2 = null;
                hasGenreName = false;
                isPerfectScore = false;
                isNotBundleContents = false;
            }
        } else {
            genreSeparator = null;
            contentsModelGenreName = null;
            firstSaleVolumeCountText = null;
            contentsModelValue = null;
            extraBadgeListValue = null;
            isExtraBadgeListNull = false;
            secondUnitPostfix = null;
            hasSecondSaleVolume = false;
            firstUnitPostfix = null;
            thumbnailUrl = null;
            showBundleLayout = false;
            isBundleContents = false;
            hasFirstSaleVolume = false;
            commentCountText = null;
            hasContents = false;
            hasAuthor = false;
            contentsModelTitle = null;
            contentsModelAgeRestrictionTypeV2 = null;
            hasGenreName = false;
            isPerfectScore = false;
            isNotBundleContents = false;
            secondSaleVolumeCountText = null;
        }
        // With a badge list present (0x800), the bundle flag is read again from the contents
        // model, which also covers a pass where only the badge list changed; otherwise the
        // negation computed above is used.
        boolean showNormalLayout = (dirtyFlags & 0x800L) != 0L
                ? !(contentsModelValue != null ? contentsModelValue.isBundleContents() : isBundleContents)
                : isNotBundleContents;
        String starScoreText;
        // Formats the average through end_title_star_score_count; a perfect score replaces this
        // with "10.0", and the text is dropped when contents did not change.
        if ((dirtyFlags & 0x200L) != 0L) {
            starScoreText = this.textviewEndTitleStarScore.getResources()
                    .getString(com.naver.series.R.string.end_title_star_score_count, Float.valueOf(starScoreAverage));
        } else {
            starScoreText = null;
        }
        long contentsDirtyFlags = dirtyFlags & 0x188L;
        if (contentsDirtyFlags != 0L) {
            if (isPerfectScore) {
                starScoreText = "10.0";
            }
        } else {
            starScoreText = null;
        }
        boolean contentsOrBadgesDirty = (dirtyFlags & 0x198L) != 0L;
        // True when there is no badge list, otherwise true only for non-bundle contents; the
        // adapter call below receives it together with hasContents.
        boolean showStatusImage = contentsOrBadgesDirty ? isExtraBadgeListNull ? true : showNormalLayout : false;
        // Listeners are attached only on a full rebind (bit 256), because the callback objects
        // stay the same for the life of this binding.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.authorName.setOnClickListener(this.mCallback21);
            this.imageviewEndTitle.setOnClickListener(this.mCallback20);
            this.moreImage.setOnClickListener(this.mCallback24);
            this.authorArrowImage.setOnClickListener(this.mCallback22);
            this.textviewEndTitleCommentCount.setOnClickListener(this.mCallback23);
        }
        if (contentsDirtyFlags != 0L) {
            ViewBindingAdapterKt.showHideDeprecated(this.authorName, hasAuthor);
            TextViewBindingAdapter.setText(this.authorName, contentsModelAuthor);
            // Bundle contents show the bottom badge and the bundle related layout; non-bundle
            // contents show the normal related layout, the more image and the comment count
            // instead.
            ViewBindingAdapterKt.showHide(this.bottomBadge.getRoot(), showBundleLayout);
            ViewBindingAdapterKt.showHide(this.genreName, hasGenreName);
            TextBindingAdapterKt.setConcatText(this.genreName, contentsModelGenreName, genreSeparator, null, null);
            CustomBindingAdapterKt.loadImageWithSmall(this.imageviewEndTitle, thumbnailUrl);
            ViewBindingAdapterKt.showHide(this.bundleRelatedContents.getRoot(), showBundleLayout);
            ViewBindingAdapterKt.showHide(this.normalRelatedContents.getRoot(), showNormalLayout);
            ViewBindingAdapterKt.showHide(this.moreImage, showNormalLayout);
            BadgeBindingAdapterKt.setItemBadgeText(this.textviewEndTitle, contentsModelTitle, contentsModelAgeRestrictionTypeV2, null, null, null);
            ViewBindingAdapterKt.showHide(this.textviewEndTitleCommentCount, showNormalLayout);
            TextViewBindingAdapter.setText(this.textviewEndTitleStarScore, starScoreText);
        }
        // Badges go to the included badge binding whenever the list or the view model is dirty,
        // and a null list is passed as is.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.bottomBadge.setExtrabadges(extraBadgeListValue);
        }
        // First-volume views: counter visibility, unit text and formatted count.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ViewBindingAdapterKt.showHideDeprecated(this.firstSaleVolumeCountUnit, hasFirstSaleVolume);
            TextViewBindingAdapter.setText(this.firstSaleVolumeUnitText, firstUnitPostfix);
            TextViewBindingAdapter.setText(this.textviewEndTitleDownloadCount, firstSaleVolumeCountText);
        }
        // Both related-contents bindings receive the same presenter (0x140) and view model (0x180)
        // as this one.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.bundleRelatedContents.setPresenter(presenter);
            this.normalRelatedContents.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            this.bundleRelatedContents.setViewModel(viewModel);
            this.normalRelatedContents.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.secondSaleVolumeUnitText, secondUnitPostfix);
            ViewBindingAdapterKt.showHideDeprecated(this.secondSaleVolumeCountUnit, hasSecondSaleVolume);
            TextViewBindingAdapter.setText(this.textviewEndTitleDownloadCount2, secondSaleVolumeCountText);
        }
        if (contentsOrBadgesDirty) {
            ViewBindingAdapterKt.showHideAndCondition2(this.statusImage, hasContents, showStatusImage);
        }
        // The container receives both presence flags, so it is recomputed when either sale-volume
        // input changes.
        if ((dirtyFlags & 0x1a4L) != 0L) {
            ViewBindingAdapterKt.showHideOrCondition2(this.saleVolumeCountContainer, hasFirstSaleVolume, hasSecondSaleVolume);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.textviewEndTitleCommentCount, commentCountText);
        }
        // Included bindings run their pending work last, after this pass has pushed new presenter,
        // view model and badge values into them.
        ViewDataBinding.executeBindingsOn(this.bottomBadge);
        ViewDataBinding.executeBindingsOn(this.bundleRelatedContents);
        ViewDataBinding.executeBindingsOn(this.normalRelatedContents);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Thumbnail: needs a loaded contents model and passes its contents number and original
            // thumbnail URL.
            case 1 : {
                ContentsInfoTitleClickDelegate presenter = this.presenter;
                EndViewModel viewModel = this.viewModel;
                boolean presenterNotNull = (presenter != null);
                boolean viewModelNotNull = (viewModel != null);
                if (presenterNotNull && viewModelNotNull) {
                    LiveData<EndContentsModel> contentsLiveData = viewModel.getContents();
                    EndContentsModel contentsModelValue = contentsLiveData != null ? contentsLiveData.getValue() : null;
                    if (contentsModelValue != null) {
                        presenter.onClickThumbnail(callbackArg, contentsModelValue.getContentsNo(), contentsModelValue.getOriginalThumbnailUrl());
                    }
                }
                break;
            }
            // Author name (2) and author arrow (3) both call onClickAuthor; the contents value is
            // passed even when the LiveData holds null.
            case 2 : {
                ContentsInfoTitleClickDelegate presenter = this.presenter;
                EndViewModel viewModel = this.viewModel;
                boolean presenterNotNull = (presenter != null);
                boolean viewModelNotNull = (viewModel != null);
                if (presenterNotNull && viewModelNotNull) {
                    LiveData<EndContentsModel> contentsLiveData = viewModel.getContents();
                    if (contentsLiveData != null) {
                        presenter.onClickAuthor(callbackArg, contentsLiveData.getValue());
                    }
                }
                break;
            }
            case 3 : {
                ContentsInfoTitleClickDelegate presenter = this.presenter;
                EndViewModel viewModel = this.viewModel;
                boolean presenterNotNull = (presenter != null);
                boolean viewModelNotNull = (viewModel != null);
                if (presenterNotNull && viewModelNotNull) {
                    LiveData<EndContentsModel> contentsLiveData = viewModel.getContents();
                    if (contentsLiveData != null) {
                        presenter.onClickAuthor(callbackArg, contentsLiveData.getValue());
                    }
                }
                break;
            }
            // Comment count text (4) and more image (5) both call onClickComment with the current
            // contents value, which may be null.
            case 4 : {
                ContentsInfoTitleClickDelegate presenter = this.presenter;
                EndViewModel viewModel = this.viewModel;
                boolean presenterNotNull = (presenter != null);
                boolean viewModelNotNull = (viewModel != null);
                if (presenterNotNull && viewModelNotNull) {
                    LiveData<EndContentsModel> contentsLiveData = viewModel.getContents();
                    if (contentsLiveData != null) {
                        presenter.onClickComment(callbackArg, contentsLiveData.getValue());
                    }
                }
                break;
            }
            case 5 : {
                ContentsInfoTitleClickDelegate presenter = this.presenter;
                EndViewModel viewModel = this.viewModel;
                boolean presenterNotNull = (presenter != null);
                boolean viewModelNotNull = (viewModel != null);
                if (presenterNotNull && viewModelNotNull) {
                    LiveData<EndContentsModel> contentsLiveData = viewModel.getContents();
                    if (contentsLiveData != null) {
                        presenter.onClickComment(callbackArg, contentsLiveData.getValue());
                    }
                }
                break;
            }
        }
    }
}
