/*
 * Binds the audible player screen's views to an AudiblePlayerViewModel and a
 * VolumeCommentCountViewModel, tracking pending work in a bitmask. Setting either view model, or a
 * change in any of the ten observed LiveData fields, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears the mask, recomputes only the values whose
 * masks overlap it, and pushes them into the views. Some values are derived in stages: high bits
 * recorded mid-pass pick which later branches run, as for the volume-name fallback and the
 * star-score visibility rule. Clicks on the four playback buttons reach the player view model
 * through numbered callbacks that all land in _internalCallbackOnClick.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.playback.PlaybackState;
import com.naver.series.R;
import com.naver.series.audible.model.AudibleContents;
import com.naver.series.audible.model.AudiblePlayData;
import com.naver.series.audible.model.AudibleVolume;
import com.naver.series.audible.model.SiblingVolumes;
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel;
import com.naver.series.comment.VolumeCommentCountViewModel;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Implements the generated click listener's callback so one method can serve all four buttons by
 * source id; the view model fields assigned here are declared in the parent binding.
 */
public class AudiblePlayerActivityBindingImpl extends AudiblePlayerActivityBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to their slots (17 to 25) in the bindings
     * array, so mapBindings can locate them without tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 18);
        sViewsWithIds.put(R.id.btn_play_list, 19);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.btnClose, 20);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.btn_comment, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.play_position, 23);
        sViewsWithIds.put(R.id.play_duration, 24);
        sViewsWithIds.put(R.id.play_list_container, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views the parent does not expose; each is taken from its slot in the bindings array in
     * the constructor.
     */
    private final android.widget.FrameLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView starScoreText;
    private final android.widget.Button starVoteButton;
    private final android.widget.TextView continuousPlayText;
    private final android.widget.TextView commentCountText;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Listener instances built once in the constructor; the digit in each field name differs from
     * the source id it carries.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    // State
    private long mDirtyFlags = -1L;
    /**
     * mapBindings scans the root into a 26-slot array (indexes 0 to 25), which the private
     * constructor then unpacks.
     */
    public AudiblePlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AudiblePlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observed local fields, matching cases 0 to 9 of onFieldChange and
        // the indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.view.View) bindings[22]
            );
        // Tags were only needed by mapBindings to find these views, so they are cleared once the
        // views are in hand.
        this.btnNext.setTag(null);
        this.btnPlayControl.setTag(null);
        this.btnPlaybackContinuous.setTag(null);
        this.btnPrev.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.starScoreText = (android.widget.TextView) bindings[5];
        this.starScoreText.setTag(null);
        this.starVoteButton = (android.widget.Button) bindings[6];
        this.starVoteButton.setTag(null);
        this.continuousPlayText = (android.widget.TextView) bindings[8];
        this.continuousPlayText.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[9];
        this.commentCountText.setTag(null);
        this.seekBar.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        this.thumbnail.setTag(null);
        // Tags the root with this binding so later bind lookups on the same view find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Source ids: 2 is play control, 3 previous, 1 continuous play, 4 next; the same ids
        // select the cases in _internalCallbackOnClick, and executeBindings attaches each listener
        // to its button.
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 4);
        // Runs last so the first pass sees every bit set, including the listener wiring.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1000: every mask that guards a view update contains 0x1000, so
     * this one bit redoes all of them and attaches the listeners. It also overwrites the -1 the
     * field starts with before any pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the mask.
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
     * Variable id 8 goes to the comment count view model, 86 to the player view model; any other
     * id returns false so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCommentCountViewModel((com.naver.series.comment.VolumeCommentCountViewModel) variable);
        }
        else if (86 == variableId) {
            setViewModel((com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 makes the next pass re-read commentCount (mask 0x1408) and move the observer for
     * field 3 to the new model's LiveData; id 8 is announced before the rebind is scheduled.
     */
    @Override
    public void setCommentCountViewModel(com.naver.series.comment.VolumeCommentCountViewModel CommentCountViewModel) {
        this.mCommentCountViewModel = CommentCountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every player-side mask, so each of the nine LiveData fields read from this
     * view model is fetched again and re-registered on the next pass.
     */
    @Override
    public void setViewModel(com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the index given to
     * updateLiveDataRegistration, and field n sets bit 1 << n, e.g. field 5 (audiblePlayData) sets
     * 0x20. A true result lets the base class schedule a rebind; an unknown index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJoinStarScoreMediator((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContinuousPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayingDuration((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeCommentCountViewModelCommentCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentVolume((androidx.lifecycle.LiveData<com.naver.series.audible.model.AudibleVolume>) object, fieldId);
            case 5 :
                return onChangeViewModelAudiblePlayData((androidx.lifecycle.LiveData<com.naver.series.audible.model.AudiblePlayData>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaybackState((androidx.lifecycle.MutableLiveData<com.naver.playback.PlaybackState>) object, fieldId);
            case 7 :
                return onChangeViewModelStarScoreAverageMediator((androidx.lifecycle.MediatorLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelPlayingPosition((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 9 :
                return onChangeViewModelEndOfPlayList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0, the id a LiveData change arrives with; other
     * ids return false and leave the mask alone. Bit 0x1 drives the vote button's text and enabled
     * state (0x1801).
     */
    private boolean onChangeViewModelJoinStarScoreMediator(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelJoinStarScoreMediator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 feeds the continuous-play text colour (0x1802) and, through 0x1a42, the star-score
     * visibility.
     */
    private boolean onChangeViewModelContinuousPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContinuousPlay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 feeds the duration text and the SeekBar maximum (0x1804).
     */
    private boolean onChangeViewModelPlayingDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelPlayingDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 feeds the comment count text (0x1408).
     */
    private boolean onChangeCommentCountViewModelCommentCount(androidx.lifecycle.LiveData<java.lang.Integer> CommentCountViewModelCommentCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 feeds the volume name text (0x1810).
     */
    private boolean onChangeViewModelCurrentVolume(androidx.lifecycle.LiveData<com.naver.series.audible.model.AudibleVolume> ViewModelCurrentVolume, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 feeds the title and thumbnail (0x1820).
     */
    private boolean onChangeViewModelAudiblePlayData(androidx.lifecycle.LiveData<com.naver.series.audible.model.AudiblePlayData> ViewModelAudiblePlayData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 0x40 feeds the play icon (0x1840) and, through 0x1a42, the star-score visibility.
     */
    private boolean onChangeViewModelPlaybackState(androidx.lifecycle.MutableLiveData<com.naver.playback.PlaybackState> ViewModelPlaybackState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 feeds the star score text (0x1880).
     */
    private boolean onChangeViewModelStarScoreAverageMediator(androidx.lifecycle.MediatorLiveData<java.lang.Float> ViewModelStarScoreAverageMediator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 0x100 feeds the position text and SeekBar progress (0x1900).
     */
    private boolean onChangeViewModelPlayingPosition(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelPlayingPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 0x200 feeds the next button and mboundView14 (0x1a00) and the star-score visibility
     * (0x1a42).
     */
    private boolean onChangeViewModelEndOfPlayList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEndOfPlayList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * The mask is copied and cleared under the lock, so a change arriving mid-pass sets a fresh
     * bit and gets its own pass instead of being lost. Bits 0x1 to 0x200 are the ten LiveData
     * fields, 0x400 and 0x800 the two view models, 0x1000 invalidateAll; bits from 0x2000 up are
     * set only on the local copy to record which branch a derived value took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model is read once into a local so the whole pass works on the same instances.
        VolumeCommentCountViewModel commentCountViewModel = mCommentCountViewModel;
        AudiblePlayerViewModel viewModel = mViewModel;
        String commentCountString;
        // Runs for the comment count field, its view model, or a full invalidate.
        if ((dirtyFlags & 0x1408L) != 0L) {
            LiveData<Integer> commentCount;
            if (commentCountViewModel != null) {
                // read commentCountViewModel.commentCount
                commentCount = commentCountViewModel.getCommentCount();
            } else {
                commentCount = null;
            }
            // Registering under index 3, with null when there is no view model, keeps observation
            // on whichever LiveData is current so its changes return through onFieldChange case 3.
            updateLiveDataRegistration(3, commentCount);
            // safeUnbox turns a missing count into 0, so with no view model or no value the text
            // reads "0"; a value of 12 gives "12".
            commentCountString = String.valueOf(ViewDataBinding.safeUnbox(commentCount != null ? commentCount.getValue() : null));
        } else {
            commentCountString = null;
        }
        Boolean continuousPlayValue;
        Long playingDurationValue;
        boolean displayVolumeNameIsNull;
        String displayVolumeName;
        MutableLiveData<PlaybackState> playbackState;
        AudibleVolume currentVolumeValue;
        boolean endOfPlayList;
        boolean showNextButton;
        String thumbnailUrl;
        int playingDurationInt;
        String starVoteText;
        int playingPositionInt;
        long playingPositionValue;
        String starScoreString;
        MutableLiveData<Boolean> continuousPlay;
        String title;
        int continuousPlayTextColor;
        boolean starVoteEnabled;
        PlaybackState playbackStateValue;
        // 0x1bf7 holds every player-side field bit plus 0x800 and 0x1000 but leaves out 0x400 and
        // 0x8, so a comment count change alone skips this block and the else branch supplies
        // defaults.
        if ((dirtyFlags & 0x1bf7L) != 0L) {
            long joinStarScoreDirty = dirtyFlags & 0x1801L;
            if (joinStarScoreDirty != 0L) {
                MediatorLiveData<Boolean> joinStarScoreMediator;
                if (viewModel != null) {
                    // read viewModel.join_star_score_mediator
                    joinStarScoreMediator = viewModel.getJoinStarScoreMediator();
                } else {
                    joinStarScoreMediator = null;
                }
                updateLiveDataRegistration(0, joinStarScoreMediator);
                boolean joinedStarScore = ViewDataBinding.safeUnbox(joinStarScoreMediator != null ? joinStarScoreMediator.getValue() : null);
                if (joinStarScoreDirty != 0L) {
                    // Records the branch in the local mask: 0x40000 when joined, 0x20000 when not.
                    dirtyFlags |= joinedStarScore ? 0x40000L : 0x20000L;
                }
                // Once joined the button reads star_voted and is disabled; otherwise star_voting
                // and enabled. A null value unboxes to false, so not joined is the default.
                starVoteText = starVoteButton.getResources().getString(joinedStarScore ? R.string.star_voted : R.string.star_voting);
                starVoteEnabled = !joinedStarScore;
            } else {
                starVoteText = null;
                starVoteEnabled = false;
            }
            long continuousPlayDirty = dirtyFlags & 0x1802L;
            if (continuousPlayDirty != 0L) {
                if (viewModel != null) {
                    // read viewModel.continuousPlay
                    continuousPlay = viewModel.getContinuousPlay();
                } else {
                    continuousPlay = null;
                }
                updateLiveDataRegistration(1, continuousPlay);
                if (continuousPlay != null) {
                    continuousPlayValue = continuousPlay.getValue();
                } else {
                    continuousPlayValue = null;
                }
                boolean continuousPlayOn = ViewDataBinding.safeUnbox(continuousPlayValue);
                if (continuousPlayDirty != 0L) {
                    // 0x10000 records continuous play on, 0x8000 off.
                    dirtyFlags |= continuousPlayOn ? 0x10000L : 0x8000L;
                }
                // On colours the text primary_dark; off, or no value, gives title_black_21.
                int colorRes = continuousPlayOn ? R.color.primary_dark : R.color.title_black_21;
                continuousPlayTextColor = getColorFromResource(continuousPlayText, colorRes);
            } else {
                continuousPlayTextColor = 0;
                continuousPlay = null;
                continuousPlayValue = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                MutableLiveData<Long> playingDuration;
                if (viewModel != null) {
                    // read viewModel.playingDuration
                    playingDuration = viewModel.getPlayingDuration();
                } else {
                    playingDuration = null;
                }
                updateLiveDataRegistration(2, playingDuration);
                if (playingDuration != null) {
                    playingDurationValue = playingDuration.getValue();
                } else {
                    playingDurationValue = null;
                }
                // A null duration unboxes to 0; the long is narrowed to int because SeekBar.setMax
                // takes an int.
                playingDurationInt = (int) ViewDataBinding.safeUnbox(playingDurationValue);
            } else {
                playingDurationInt = 0;
                playingDurationValue = null;
            }
            long currentVolumeDirty = dirtyFlags & 0x1810L;
            if (currentVolumeDirty != 0L) {
                LiveData<AudibleVolume> currentVolume;
                if (viewModel != null) {
                    // read viewModel.currentVolume
                    currentVolume = viewModel.getCurrentVolume();
                } else {
                    currentVolume = null;
                }
                updateLiveDataRegistration(4, currentVolume);
                if (currentVolume != null) {
                    currentVolumeValue = currentVolume.getValue();
                } else {
                    currentVolumeValue = null;
                }
                // When either the volume or its display name is missing, displayVolumeNameIsNull
                // turns true and the numbered fallback is built later.
                if (currentVolumeValue != null) {
                    displayVolumeName = currentVolumeValue.getDisplayVolumeName();
                } else {
                    displayVolumeName = null;
                }
                displayVolumeNameIsNull = displayVolumeName == null;
                if (currentVolumeDirty != 0L) {
                    // 0x100000 requests the formatted volume number as fallback text
                    if (displayVolumeNameIsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                currentVolumeValue = null;
                displayVolumeName = null;
                displayVolumeNameIsNull = false;
            }
            // Title and thumbnail come from audiblePlayData, not from currentVolume; the thumbnail
            // follows volumes.curVolume, and a null anywhere along either chain leaves the
            // matching value null.
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<AudiblePlayData> audiblePlayData;
                if (viewModel != null) {
                    // read viewModel.audiblePlayData
                    audiblePlayData = viewModel.getAudiblePlayData();
                } else {
                    audiblePlayData = null;
                }
                updateLiveDataRegistration(5, audiblePlayData);
                AudiblePlayData audiblePlayDataValue;
                if (audiblePlayData != null) {
                    audiblePlayDataValue = audiblePlayData.getValue();
                } else {
                    audiblePlayDataValue = null;
                }
                SiblingVolumes volumes;
                AudibleContents contents;
                if (audiblePlayDataValue != null) {
                    volumes = audiblePlayDataValue.getVolumes();
                    contents = audiblePlayDataValue.getContents();
                } else {
                    contents = null;
                    volumes = null;
                }
                AudibleVolume curVolume;
                if (volumes != null) {
                    curVolume = volumes.getCurVolume();
                } else {
                    curVolume = null;
                }
                if (contents != null) {
                    title = contents.getTitle();
                } else {
                    title = null;
                }
                if (curVolume != null) {
                    thumbnailUrl = curVolume.getThumbnailUrl();
                } else {
                    thumbnailUrl = null;
                }
            } else {
                title = null;
                thumbnailUrl = null;
            }
            // Read here for the play icon only; the completed check further down fetches the state
            // itself because it can run when this block was skipped.
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.playbackState
                    playbackState = viewModel.getPlaybackState();
                } else {
                    playbackState = null;
                }
                updateLiveDataRegistration(6, playbackState);
                if (playbackState != null) {
                    playbackStateValue = playbackState.getValue();
                } else {
                    playbackStateValue = null;
                }
            } else {
                playbackState = null;
                playbackStateValue = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                MediatorLiveData<Float> starScoreAverageMediator;
                if (viewModel != null) {
                    // read viewModel.star_score_average_mediator
                    starScoreAverageMediator = viewModel.getStarScoreAverageMediator();
                } else {
                    starScoreAverageMediator = null;
                }
                updateLiveDataRegistration(7, starScoreAverageMediator);
                Float starScoreAverage = starScoreAverageMediator != null ? starScoreAverageMediator.getValue() : null;
                // The average, possibly null, is the format argument for star_score_format.
                starScoreString = starScoreText.getResources().getString(R.string.star_score_format, starScoreAverage);
            } else {
                starScoreString = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                MutableLiveData<Long> playingPosition;
                if (viewModel != null) {
                    // read viewModel.playing_position
                    playingPosition = viewModel.getPlayingPosition();
                } else {
                    playingPosition = null;
                }
                updateLiveDataRegistration(8, playingPosition);
                Long playingPositionBoxed;
                if (playingPosition != null) {
                    playingPositionBoxed = playingPosition.getValue();
                } else {
                    playingPositionBoxed = null;
                }
                // Kept as a long for the time text and narrowed to int for the SeekBar progress;
                // no value gives 0.
                playingPositionValue = ViewDataBinding.safeUnbox(playingPositionBoxed);
                playingPositionInt = (int) playingPositionValue;
            } else {
                playingPositionInt = 0;
                playingPositionValue = 0L;
            }
            // 0x1a42 covers endOfPlayList, playbackState and continuousPlay, the three inputs of
            // the star-score visibility rule, so a change in any of them re-reads endOfPlayList
            // here.
            long endOfPlayListDirty = dirtyFlags & 0x1a42L;
            if (endOfPlayListDirty != 0L) {
                MutableLiveData<Boolean> endOfPlayListData;
                if (viewModel != null) {
                    // read viewModel.endOfPlayList
                    endOfPlayListData = viewModel.getEndOfPlayList();
                } else {
                    endOfPlayListData = null;
                }
                updateLiveDataRegistration(9, endOfPlayListData);
                endOfPlayList = ViewDataBinding.safeUnbox(endOfPlayListData != null ? endOfPlayListData.getValue() : null);
                if (endOfPlayListDirty != 0L) {
                    // 0x2000 requests the playback-completed check below
                    if (endOfPlayList) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // With endOfPlayList true, false is passed for btnNext and true for mboundView14;
                // a null value unboxes to false, giving the opposite.
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    showNextButton = !endOfPlayList;
                } else {
                    showNextButton = false;
                }
            } else {
                endOfPlayList = false;
                showNextButton = false;
            }
        } else {
            // Nothing player-side changed; defaults give every local a definite value for the
            // shared steps below.
            playingPositionValue = 0L;
            endOfPlayList = false;
            showNextButton = false;
            playingPositionInt = 0;
            playingDurationInt = 0;
            continuousPlayTextColor = 0;
            playingDurationValue = null;
            title = null;
            starScoreString = null;
            starVoteText = null;
            continuousPlayValue = null;
            continuousPlay = null;
            displayVolumeName = null;
            playbackState = null;
            currentVolumeValue = null;
            displayVolumeNameIsNull = false;
            playbackStateValue = null;
            starVoteEnabled = false;
            thumbnailUrl = null;
        }
        // showStarScore stays false unless the 0x1a42 step near the end assigns it.
        boolean showStarScore;
        String volumeNameFormatted;
        // With no display name, the volume number fills audible_volume_name_format; a missing
        // volume gives number 0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            int volumeNo;
            if (currentVolumeValue != null) {
                volumeNo = currentVolumeValue.getVolumeNo();
            } else {
                volumeNo = 0;
            }
            showStarScore = false;
            volumeNameFormatted = textView12.getResources().getString(R.string.audible_volume_name_format, volumeNo);
        } else {
            showStarScore = false;
            volumeNameFormatted = null;
        }
        // 0x2000 is set only when endOfPlayList was read as false in this pass; only then is the
        // playback state checked for completion.
        long completedCheckDirty = dirtyFlags & 0x2000L;
        boolean playbackCompleted;
        if (completedCheckDirty != 0L) {
            // Read straight from the view model because the 0x1840 block may have been skipped,
            // for example when only 0x200 changed; with no view model both sources are null and
            // the value stays null.
            MutableLiveData<PlaybackState> state = viewModel != null ? viewModel.getPlaybackState() : playbackState;
            updateLiveDataRegistration(6, state);
            playbackStateValue = state != null ? state.getValue() : playbackStateValue;
            playbackCompleted = playbackStateValue == PlaybackState.COMPLETED;
            if (completedCheckDirty != 0L) {
                // 0x400000 requests the continuous-play check below
                if (playbackCompleted) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            playbackCompleted = false;
        }
        // Same mask as the currentVolume block, so the name is only picked when that block ran.
        long volumeNameDirty = dirtyFlags & 0x1810L;
        String volumeNameText;
        if (volumeNameDirty != 0L) {
            // A non-null display name is shown as is; a null name with volume number 3 shows the
            // format string filled with 3.
            volumeNameText = displayVolumeNameIsNull ? volumeNameFormatted : displayVolumeName;
        } else {
            volumeNameText = null;
        }
        boolean stoppedAfterCompletion;
        // Playback completed on a list that has not ended: the star score shows only if continuous
        // play is off. The value is read from the view model for the same reason as the state
        // above, and a missing value unboxes to false, counting as stopped.
        if ((dirtyFlags & 0x400000L) != 0L) {
            MutableLiveData<Boolean> continuousPlayData = viewModel != null ? viewModel.getContinuousPlay() : continuousPlay;
            updateLiveDataRegistration(1, continuousPlayData);
            stoppedAfterCompletion = !ViewDataBinding.safeUnbox(continuousPlayData != null ? continuousPlayData.getValue() : continuousPlayValue);
        } else {
            stoppedAfterCompletion = false;
        }
        // Keeps stoppedAfterCompletion false unless this pass found the list not ended and
        // playback completed.
        if ((dirtyFlags & 0x2000L) == 0L || !playbackCompleted) {
            stoppedAfterCompletion = false;
        }
        long starScoreDirty = dirtyFlags & 0x1a42L;
        if (starScoreDirty != 0L) {
            // Worked cases: end of list shows; not ended, COMPLETED, continuous off shows; not
            // ended, COMPLETED, continuous on hides; not ended and not COMPLETED hides.
            showStarScore = endOfPlayList ? true : stoppedAfterCompletion;
        }

        // 0x1000 is only set by invalidateAll()
        if ((dirtyFlags & 0x1000L) != 0) {
            // The listener fields are final, so attaching them on a full pass is enough.
            this.btnNext.setOnClickListener(mCallback2);
            this.btnPlayControl.setOnClickListener(mCallback3);
            this.btnPlaybackContinuous.setOnClickListener(mCallback4);
            this.btnPrev.setOnClickListener(mCallback1);
        }

        // The next button and mboundView14 take opposite values from the same endOfPlayList read.
        if((dirtyFlags & 0x1a00L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.btnNext, showNextButton);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView14, endOfPlayList);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The adapter receives null for the state when there is no view model or no value yet.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setPlaybackIcon(this.btnPlayControl, playbackStateValue);
        }
        if(starScoreDirty != 0) {
            // All three star-score views share one flag, so they appear and disappear together.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.imageView5, showStarScore);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.starScoreText, showStarScore);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.starVoteButton, showStarScore);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The position feeds both the time text, as a long, and the SeekBar progress, as an
            // int.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setPlayTimeText(this.mboundView15, playingPositionValue);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, playingPositionInt);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The duration feeds the time text and the SeekBar range, so progress and maximum use
            // the same units.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setPlayTimeText(this.mboundView16, playingDurationValue);
            this.seekBar.setMax(playingDurationInt);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Runs for the 0x80 field, the view model, or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starScoreText, starScoreString);
        }
        if((dirtyFlags & 0x1801L) != 0) {
            // Text and enabled state come from the same joined flag, keeping them consistent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starVoteButton, starVoteText);
            this.starVoteButton.setEnabled(starVoteEnabled);
        }
        if((dirtyFlags & 0x1802L) != 0) {
            this.continuousPlayText.setTextColor(continuousPlayTextColor);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // Runs only for the comment count side: its field, its view model, or a full
            // invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Title and thumbnail both come from the same audiblePlayData read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, title);
            com.naver.series.common.databinding.CustomBindingAdapterKt.drawCircleCropImage(this.thumbnail, thumbnailUrl);
        }
        if(volumeNameDirty != 0) {
            // Shows either the display name or the numbered fallback picked above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, volumeNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number given to each generated listener in the constructor; each case
        // reads mViewModel once into a local and ignores the click when it is null.
        switch(sourceId) {
            // Source 2 is the play-control button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changePlaybackState();
                }
                break;
            }
            // Source 3 is the previous button.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.playPrev();
                }
                break;
            }
            // Source 1 is the continuous-play toggle.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.switchContinuousPlay();
                }
                break;
            }
            // Source 4 is the next button.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.playNext();
                }
                break;
            }
        }
    }
}
