/*
 * Schedules the ad breaks of one video. Each ad source of each break becomes a session with its
 * own video ad manager, and a repeating main-thread task polls every 250 ms to fetch, start or
 * show those sessions against the content playback position. Session statuses only rise, and
 * session listeners feed changes back, which clear the shared breakPlaying flag and notify the
 * schedule manager. The poll loop, the listeners and the player callback all share the outer
 * fields such as breakPlaying, paused, contentCompleted and nonLinearAdInfo. Call initialize
 * before start: setters mark settings stale so the next poll re-applies them, and destroy releases
 * all sessions and views.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.CollectionUtils;
import com.naver.ads.util.RepeatableAction;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.internal.util.GfpCollection;
import com.naver.gfpsdk.mediation.AdVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class VideoAdBreakManager {

    private static final String TAG = VideoAdBreakManager.class.getSimpleName();

    private final AdVideoPlayer player;
    /**
     * Kept so destroy can unregister the same callback instance that the constructor registered.
     */
    private final AdVideoPlayer.PlayerCallback playerCallback;
    FrameLayout contentContainer;
    private GfpVideoAdOptions adOptions;
    final GfpVideoAdScheduleManager scheduleManager;
    /**
     * One entry per ad source per break, in break order and then source order; null until
     * initialize runs.
     */
    List<AdBreakSession> adBreakSessions;
    /**
     * Manager of the break now playing; startPlayback sets it and it is cleared when that session
     * reaches an end state.
     */
    GfpVideoAdManager currentVideoAdManager;
    GfpVideoAdQoeListener qoeListener;

    RepeatableAction repeatableAction;
    RemindTextAdViewAttributes remindTextAttributes;
    FrameLayout overlayContainer;
    FrameLayout adViewContainer;
    NonLinearAdInfo nonLinearAdInfo;
    /**
     * Content length in seconds from the schedule param; a value of 0 or less removes the
     * end-of-content limit for non-linear ads.
     */
    long durationSeconds;

    /**
     * False after a setter changes the container, options or remind-text settings; applySettings
     * pushes them to every session and sets it back to true.
     */
    boolean adsUpToDate = true;
    boolean paused = false;
    /**
     * True from startPlayback until the session reaches COMPLETED or ERROR; while it is set, the
     * poll loop neither fetches nor starts anything.
     */
    boolean breakPlaying = false;
    /**
     * Set by the player callback when content ends outside an ad; afterwards the playback position
     * reads as the full duration and only post-rolls count as pending.
     */
    boolean contentCompleted = false;
    boolean nonLinearSuspended = false;
    boolean nonLinearHidden = false;
    /**
     * Position in milliseconds that replaces the player position while it is positive; -1 means
     * none, and it is reset to -1 whenever the schedule is reported started.
     */
    long seekPositionOverride = -1L;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True between an ad's onAdStarted and its onAdCompleted or onAdError.
     */
    AtomicBoolean adPlaying = new AtomicBoolean(false);

    public VideoAdBreakManager(GfpVideoAdScheduleManager scheduleManager, AdVideoPlayer player) {
        this.player = player;
        playerCallback = new InnerPlayerCallback();
        player.addPlayerCallback(playerCallback);
        this.scheduleManager = scheduleManager;
    }

    void applySettings() {
        // Nothing is applied while there are no sessions, so the flag stays false until sessions
        // exist.
        if (!adsUpToDate && CollectionUtils.isNotEmpty(adBreakSessions)) {
            for (AdBreakSession session : adBreakSessions) {
                GfpVideoAdManager videoAdManager = session.videoAdManager;
                videoAdManager.setAdContainer(contentContainer);
                videoAdManager.setAdOptions(buildOptions(session.adSource, adOptions));
                // Each session's overlay visibility follows nonLinearSuspended.
                if (nonLinearSuspended) {
                    videoAdManager.hideOverlay();
                } else {
                    videoAdManager.showOverlay();
                }
            }
            // A remind-text view that is already loaded must also be re-attached to the current
            // overlay container and given the current attributes.
            if (nonLinearAdInfo != null && nonLinearAdInfo.getAdView() instanceof BaseRemindTextAdView) {
                BaseRemindTextAdView remindTextAdView = (BaseRemindTextAdView) nonLinearAdInfo.getAdView();
                remindTextAdView.attachToOverlayContainer(overlayContainer);
                remindTextAdView.setAttributes(remindTextAttributes);
            }
            adsUpToDate = true;
        }
    }

    public void initialize(
            Context context,
            VideoScheduleResponse schedule,
            AdParam adParam,
            FrameLayout contentContainer,
            VideoAdScheduleParam scheduleParam,
            AdCallResponse adCallResponse
    ) {
        this.contentContainer = contentContainer;
        // Must be set before createSessions, because each session's builder reads durationSeconds.
        this.durationSeconds = scheduleParam.getDuration();
        adBreakSessions = createSessions(context, schedule, adParam, scheduleParam.getStartOffset(), adCallResponse);
    }

    void setRemindTextAttributes(RemindTextAdViewAttributes attributes) {
        remindTextAttributes = attributes;
        adsUpToDate = false;
    }

    void setOverlayContainer(FrameLayout overlayContainer) {
        this.overlayContainer = overlayContainer;
        adsUpToDate = false;
    }

    void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    void setAdOptions(GfpVideoAdOptions adOptions) {
        this.adOptions = adOptions;
        // Applied to existing sessions right away, and also marked stale so the next poll
        // re-applies the options together with the container and overlay state.
        if (CollectionUtils.isNotEmpty(adBreakSessions)) {
            for (AdBreakSession session : adBreakSessions) {
                GfpVideoAdManager videoAdManager = session.videoAdManager;
                videoAdManager.setAdOptions(buildOptions(session.adSource, adOptions));
            }
        }
        adsUpToDate = false;
    }

    void start() {
        // The polling task is created only once, so calling start again reuses it. It runs on the
        // main looper with no initial delay and a 250 ms interval. Any exception from a poll is
        // logged and does not escape the task.
        if (repeatableAction == null) {
            repeatableAction = new RepeatableAction(mainHandler, 0L, 250L, () -> {
                try {
                    processBreaks();
                } catch (Exception e) {
                    NasLogger.e(TAG, e.getMessage());
                }
            });
            repeatableAction.start();
        }
        if (adBreakSessions == null) {
            NasLogger.w(TAG, "No AdBreak sessions.");
        } else {
            List<AdBreakSession> prerolls = new GfpCollection<>(adBreakSessions)
                    .filter(s -> LinearAdType.PRE_ROLL == s.linearAdType)
                    .getItems();
            // With no pre-roll, no session would signal the schedule start, so it is signalled
            // here right away and any seek override is dropped.
            if (CollectionUtils.isEmpty(prerolls)) {
                NasLogger.v(TAG, "No PreRoll AdBreak.");
                scheduleManager.notifyScheduleStarted();
                seekPositionOverride = -1L;
            }
        }
    }

    void processBreaks() {
        // Fetching and starting stop while a break plays or the manager is paused; the completion
        // check below still runs.
        if (!breakPlaying && !paused) {
            applySettings();
            // Fetch and Start AdBreak
            List<AdBreakSession> sessions = new GfpCollection<>(adBreakSessions).getItems();
            for (AdBreakSession session : sessions) {
                // Each idle session whose fetch window contains the position is fetched once. For
                // example, with breakStart 30,000 ms and preFetch 5,000 ms the window runs from
                // 25,000 to 30,000 ms, both ends included.
                if (session.isInFetchWindow(getPlaybackPosition()) && session.isIdle()) {
                    // check everything and fetch
                    session.updateStatus(AdBreakStatus.FETCHING);
                    long delay = session.adSource.getDelayMills();
                    if (delay > 0L) {
                        mainHandler.postDelayed(session::fetch, delay);
                    } else {
                        session.fetch();
                    }
                }
                // Checked again for each session because startPlayback sets breakPlaying, so at
                // most one session starts per poll.
                if (!breakPlaying && !paused) {
                    // A non-linear ad is shown by the session whose manager holds the same info
                    // object. Otherwise a LOADED session may start its linear break once its
                    // window opens and, for a later sequence, once its sequence-0 sibling has
                    // loaded.
                    if (nonLinearAdInfo == session.videoAdManager.getNonLinearAdInfo()
                            && shouldShowNonLinear(getPlaybackPosition())) {
                        session.showNonLinear();
                    } else if (session.shouldStart(getPlaybackPosition()) && isPreviousBreakLoaded(session)) {
                        session.startPlayback();
                    }
                }
            }
        }
        // After content ends, only post-rolls count. When no counted session is still pending,
        // polling stops and the schedule is reported complete. This also happens before content
        // ends if every session is COMPLETED or ERROR.
        if (!breakPlaying) {
            List<AdBreakSession> sessions = new GfpCollection<>(adBreakSessions)
                    .filter(session -> !contentCompleted || LinearAdType.POST_ROLL == session.linearAdType)
                    .filter(session -> !session.isDone()).getItems();
            if (CollectionUtils.isEmpty(sessions)) {
                NasLogger.v(TAG, "No more AdBreak to process.");
                if (repeatableAction != null) {
                    repeatableAction.stop();
                }
                scheduleManager.notifyScheduleCompleted();
            }
        }
    }

    boolean shouldShowNonLinear(long playBackPosition) {
        // Example: an offset of 10,000 ms and a duration of 60 s show the ad from 10,000 ms up to,
        // but not including, 55,000 ms. A non-linear ad that has already started is never shown
        // again.
        boolean show = nonLinearAdInfo != null && playBackPosition >= nonLinearAdInfo.getOffsetMillis();
        if (durationSeconds > 0) {
            show = show && playBackPosition < durationSeconds * 1000L - 5000L;
        }
        return show && !nonLinearAdInfo.isStarted();
    }

    /**
     * A source with a sequence above 0 may start only once the first sibling in the same break
     * with sequence 0 has LOADED or a higher status, ERROR and COMPLETED included. If there is no
     * such sibling, it is treated as loaded.
     */
    boolean isPreviousBreakLoaded(AdBreakSession breakItem) {
        if (breakItem.adSource.getSequence() <= 0) {
            return true;
        }
        boolean loaded = true;
        for (AdBreakSession session : adBreakSessions) {
            if (breakItem.breakId.equals(session.breakId) && session.adSource.getSequence() == 0) {
                loaded = session.status.getValue() >= AdBreakStatus.LOADED.getValue();
                break;
            }
        }
        return loaded;
    }

    void destroy() {
        NasLogger.i(TAG, "destroy");
        // Resets the scheduling flags and non-linear state before the sessions are released.
        adsUpToDate = true;
        paused = false;
        breakPlaying = false;
        contentCompleted = false;
        nonLinearSuspended = false;
        nonLinearHidden = false;
        nonLinearAdInfo = null;
        if (adBreakSessions != null) {
            for (AdBreakSession session : adBreakSessions) {
                // Each release is attempted even if an earlier one throws.
                try {
                    session.release();
                } catch (Exception ignored) {
                }
            }
            adBreakSessions.clear();
        }
        currentVideoAdManager = null;
        qoeListener = null;
        remindTextAttributes = null;
        if (repeatableAction != null) {
            repeatableAction.stop();
        }
        if (player != null) {
            player.removePlayerCallback(playerCallback);
        }
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
        }
        if (contentContainer != null) {
            contentContainer.removeView(adViewContainer);
        }
        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
            overlayContainer = null;
        }
    }

    /**
     * Builds sessions in break order and then source order, skipping breaks that have no sources.
     * Each session takes the current container and options, which is why initialize sets
     * contentContainer first.
     */
    List<AdBreakSession> createSessions(
            Context context,
            VideoScheduleResponse schedule,
            AdParam adParam,
            long startOffset,
            AdCallResponse adCallResponse
    ) {
        List<AdBreakSession> sessions = new ArrayList<>();
        for (VideoScheduleResponse.AdBreak adBreak : schedule.getAdBreaks()) {
            List<VideoScheduleResponse.AdSource> adSources = adBreak.getAdSources();
            if (CollectionUtils.isNotEmpty(adSources)) {
                for (VideoScheduleResponse.AdSource adSource : adSources) {
                    AdBreakSession adBreakSession = new AdBreakSessionBuilder(adBreak)
                            .withAdSource(adSource)
                            .withContext(context)
                            .withPosition(durationSeconds)
                            .withBreakDuration(startOffset)
                            .withScheduleResponse(schedule)
                            .withAdParam(adParam)
                            .withPlayer(player)
                            .withContainer(contentContainer)
                            .withAdOptions(adOptions)
                            .withAdCallResponse(adCallResponse)
                            .build();
                    sessions.add(adBreakSession);
                }
            }
        }
        return sessions;
    }

    /**
     * Starts from a copy of the caller's options, or from defaults when none are given. Live
     * content forces mute and a non-skippable source turns skipping off; all other settings pass
     * through.
     */
    static GfpVideoAdOptions buildOptions(VideoScheduleResponse.AdSource adSource, GfpVideoAdOptions input) {
        GfpVideoAdOptions output = input != null ? input.copy() : new GfpVideoAdOptions();
        if (adSource.isLiveContent()) {
            output.setMuted(true);
        }
        if (adSource.isNonSkippableAd()) {
            output.setSkippable(false);
        }
        return output;
    }

    void pause() {
        NasLogger.i(TAG, "pause");
        // While paused is set, the poll loop halts fetching and starting; destroy resets it.
        paused = true;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.pause();
        } else {
            NasLogger.v(TAG, "pause - currentVideoAdManager is null");
        }
    }

    /**
     * Example: with a duration of 120 s and completed content the result is 120,000 ms. An
     * override of 0 or below falls through to the player's own position.
     */
    long getPlaybackPosition() {
        if (contentCompleted) {
            return durationSeconds * 1000L;
        } else if (seekPositionOverride > 0) {
            return seekPositionOverride;
        } else {
            return player.getCurrentPosition();
        }
    }

    void ensureAdViewContainer(Context context) {
        if (adViewContainer == null) {
            adViewContainer = new FrameLayout(context);
        }
    }

    /**
     * Completion counts as the end of content only while no break and no ad is playing.
     */
    private class InnerPlayerCallback implements AdVideoPlayer.PlayerCallback {
        @Override
        public void onCompleted() {
            if (!breakPlaying && !adPlaying.get()) {
                contentCompleted = true;
            }
        }
    }

    /**
     * Each status has its own bit and the values rise in lifecycle order, so comparing values
     * orders statuses. ERROR and COMPLETED are the two end states.
     */
    @VisibleForTesting
    enum AdBreakStatus {
        IDLE(0x01),
        FETCHING(0x02),
        LOADED(0x04),
        READY_TO_START(0x08),
        REQUESTED_TO_START(0x10),
        STARTED(0x20),
        ERROR(0x40),
        COMPLETED(0x80);

        private final int value;

        AdBreakStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public AdBreakStatus cumulate(AdBreakStatus v) {
            return cumulate(v.value);
        }

        // Returns the highest status whose value does not exceed the combined bits.
        public AdBreakStatus cumulate(int v) {
            // Example: LOADED (0x04) combined with FETCHING (0x02) gives 0x06, which maps back to
            // LOADED, so a late lower status never moves a session backwards. ERROR combined with
            // COMPLETED gives 0xC0, which maps to COMPLETED.
            int mixed = this.value | v;
            if (mixed >= COMPLETED.value) return COMPLETED;
            if (mixed >= ERROR.value) return ERROR;
            if (mixed >= STARTED.value) return STARTED;
            if (mixed >= REQUESTED_TO_START.value) return REQUESTED_TO_START;
            if (mixed >= READY_TO_START.value) return READY_TO_START;
            if (mixed >= LOADED.value) return LOADED;
            if (mixed >= FETCHING.value) return FETCHING;
            return IDLE;
        }
    }

    /**
     * Collects the per-source inputs for one AdBreakSession; the session constructor reads these
     * fields directly, and any left unset stay null or 0.
     */
    public class AdBreakSessionBuilder {

        private final VideoScheduleResponse.AdBreak adBreak;
        private Context context;
        private long position;
        private VideoScheduleResponse scheduleResponse;
        private AdParam adParam;
        private VideoScheduleResponse.AdSource adSource;
        private AdVideoPlayer player;
        private FrameLayout container;
        private long breakDuration;
        private AdCallResponse adCallResponse;
        private GfpVideoAdOptions adOptions;

        AdBreakSessionBuilder(VideoScheduleResponse.AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        AdBreakSessionBuilder withContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        AdBreakSessionBuilder withBreakDuration(long breakDuration) {
            this.breakDuration = breakDuration;
            return this;
        }

        AdBreakSessionBuilder withAdParam(AdParam adParam) {
            this.adParam = adParam;
            return this;
        }

        AdBreakSessionBuilder withAdSource(VideoScheduleResponse.AdSource adSource) {
            this.adSource = adSource;
            return this;
        }

        AdBreakSessionBuilder withPlayer(AdVideoPlayer player) {
            this.player = player;
            return this;
        }

        AdBreakSession build() {
            return new AdBreakSession(this);
        }

        AdBreakSessionBuilder withPosition(long position) {
            this.position = position;
            return this;
        }

        AdBreakSessionBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        AdBreakSessionBuilder withAdCallResponse(AdCallResponse adCallResponse) {
            this.adCallResponse = adCallResponse;
            return this;
        }

        AdBreakSessionBuilder withAdOptions(GfpVideoAdOptions adOptions) {
            this.adOptions = adOptions;
            return this;
        }

        AdBreakSessionBuilder withScheduleResponse(VideoScheduleResponse scheduleResponse) {
            this.scheduleResponse = scheduleResponse;
            return this;
        }

    }

    /**
     * One ad source within one break, owning its video ad manager and a status that only rises.
     * Sessions sharing a breakId are siblings, and their statuses decide sequencing, notice
     * duration and when the break as a whole has ended.
     */
    class AdBreakSession implements Comparable<AdBreakSession> {

        String breakId;
        VideoScheduleResponse.AdSource adSource;
        LinearAdType linearAdType;
        GfpVideoAdManager videoAdManager;
        AdBreakStatus status = AdBreakStatus.IDLE;

        AdCallResponse adCallResponse;
        long position;
        long breakStartMillis;
        long preFetchMillis;
        long breakDurationMillis;

        int sortIndex;

        private AdBreakSession(AdBreakSessionBuilder builder) {
            breakId = builder.adBreak.getId();
            linearAdType = builder.adBreak.getLinearAdType();
            position = builder.position;
            // breakStartMillis is derived from the break's offset for the given position and
            // anchors both the fetch window and the start window.
            breakStartMillis = builder.adBreak.getTimeOffsetMillis(position);
            preFetchMillis = builder.adBreak.getPreFetchMillis();
            adSource = builder.adSource;
            // The builder value is in seconds; for example, 15 becomes 15,000 ms.
            breakDurationMillis = builder.breakDuration * 1000L;
            adCallResponse = builder.adCallResponse;

            AdParam.Builder paramBuilder = builder.adParam.toBuilder()
                    .setAdUnitId(builder.adBreak.getAdUnitId())
                    .setVsi(builder.scheduleResponse.getVsi())
                    .setVri(builder.scheduleResponse.getVri())
                    .setVcl(position)
                    .setVsd(builder.adBreak.getStartDelay())
                    .setVrr(adSource.getWithRemindAd());
            // A negative sequence leaves the sequence unset in the request.
            if (adSource.getSequence() >= 0) {
                paramBuilder.setSequence(adSource.getSequence());
            }
            AdParam adParam = paramBuilder.build();

            GfpVideoAdManager videoAdManager = new GfpVideoAdManager(builder.context, adParam, builder.player, builder.container, linearAdType, breakStartMillis);
            videoAdManager.setAdOptions(buildOptions(adSource, builder.adOptions));
            this.videoAdManager = videoAdManager;
            computeSortIndex();
        }

        /**
         * A fresh listener is installed on every fetch. Each callback forwards the ad to the
         * schedule manager, and the load, start, completion and error callbacks raise this
         * session's status, with start and the end callbacks also updating adPlaying.
         */
        private VideoAdListener createListener() {
            return new VideoAdListener() {
                @Override
                public void onAdRequested(GfpVideoAd ad) {
                    scheduleManager.notifyAdStarted(ad);
                }

                @Override
                public void onAdCompleted(GfpVideoAd ad) {
                    adPlaying.set(false);
                    scheduleManager.notifyAdCompleted(ad);
                    updateStatus(AdBreakStatus.COMPLETED);
                }

                @Override
                public void onAdLoaded(GfpVideoAd ad) {
                    scheduleManager.notifyAdPaused(ad);
                    // LOADED lets shouldStart pass and lets later-sequence siblings proceed.
                    updateStatus(AdBreakStatus.LOADED);
                    if (hasSupportedNonLinearAd(ad)) {
                        // The previous info's view is dropped unless that non-linear ad already
                        // started; then it is kept and the new info discarded.
                        if (nonLinearAdInfo != null && !nonLinearAdInfo.isStarted()) {
                            nonLinearAdInfo.setAdView(null);
                        }
                        if (nonLinearAdInfo != null && nonLinearAdInfo.isStarted()) {
                            NasLogger.w(TAG, "NonLinearAd was started already. Skip this loaded info.");
                            return;
                        }
                        nonLinearAdInfo = ad.getNonLinearAdInfo();
                    }
                }

                @Override
                public void onAdStarted(GfpVideoAd ad) {
                    adPlaying.set(true);
                    scheduleManager.notifyAdClicked(ad);
                    updateStatus(AdBreakStatus.STARTED);
                }

                @Override
                public void onAdError(GfpVideoAd ad, GfpError error) {
                    adPlaying.set(false);
                    scheduleManager.notifyAdError(ad, error);
                    updateStatus(AdBreakStatus.ERROR);
                }
            };
        }

        private void computeSortIndex() {
            try {
                // Keeps only digits and dots from the source id before parsing; for example, the
                // id src12 gives 12. If parsing fails, sortIndex stays 0 before the roll offset is
                // added.
                sortIndex = Integer.parseInt(adSource.getId().replaceAll("[^\\d.]", ""));
            } catch (Exception ignored) {
            }
            // Offsets group sessions by roll type: a mid-roll with id 12 gets 212, so pre-rolls
            // sort before mid-rolls and mid-rolls before post-rolls while ids stay below 100.
            switch (linearAdType) {
                case PRE_ROLL:
                    sortIndex += 100;
                    break;
                case MID_ROLL:
                    sortIndex += 200;
                    break;
                case POST_ROLL:
                    sortIndex += 300;
                    break;
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Sessions are equal when their ad source ids match, whatever their break or status;
            // hashCode uses the same id.
            if (obj == this) return true;
            if (!(obj instanceof AdBreakSession)) return false;
            AdBreakSession session = (AdBreakSession) obj;
            return adSource.getId().equals(session.adSource.getId());
        }

        @Override
        public int hashCode() {
            return adSource.getId().hashCode();
        }

        @Override
        public int compareTo(AdBreakSession s) {
            return sortIndex - s.sortIndex;
        }

        /**
         * Collects the source ids of sibling sessions, this one included, whose status value is at
         * or above the given status.
         */
        List<String> findIdsWithStatus(AdBreakStatus status) {
            return new GfpCollection<>(adBreakSessions)
                    .filter(session -> breakId.equals(session.breakId))
                    .filter(session -> session.status.value >= status.value)
                    .map(session -> session.adSource.getId());
        }

        long getPendingDuration() {
            // A mid-roll reports its break duration as notice time until it or a sibling has
            // reached READY_TO_START or later. After that, and for other roll types, the result is
            // 0.
            if (linearAdType == LinearAdType.MID_ROLL) {
                if (status != AdBreakStatus.READY_TO_START && !hasReadyToStartBreak()) {
                    return breakDurationMillis;
                }
            }
            return 0L; // Pre and post roll return 0.
        }

        /**
         * True when every sibling, this session included, is ERROR or COMPLETED.
         */
        boolean allBreaksTerminated() {
            return CollectionUtils.isEmpty(new GfpCollection<>(adBreakSessions)
                    .filter(session -> breakId.equals(session.breakId))
                    .filter(session -> session.status.value < AdBreakStatus.ERROR.value)
                    .getItems()
            );
        }

        boolean hasReadyToStartBreak() {
            return CollectionUtils.isNotEmpty(findIdsWithStatus(AdBreakStatus.READY_TO_START));
        }

        boolean isDone() {
            return status == AdBreakStatus.COMPLETED || status == AdBreakStatus.ERROR;
        }

        boolean isInFetchWindow(long position) {
            return breakStartMillis - preFetchMillis <= position && position <= breakStartMillis;
        }

        boolean isIdle() {
            return status == AdBreakStatus.IDLE;
        }

        boolean shouldStart(long position) {
            // Only a LOADED session can start; a session that is already READY_TO_START or beyond
            // is skipped.
            if (status != AdBreakStatus.LOADED) {
                return false;
            }
            if (linearAdType == LinearAdType.MID_ROLL) {
                // Example: breakStart 30,000 ms and a pending time of 15,000 ms give a window from
                // 15,000 to 40,000 ms. Once a sibling is ready, the pending time drops to 0 and
                // the window starts at 30,000 ms.
                return breakStartMillis - getPendingDuration() <= position && position <= breakStartMillis + 10_000L;
            } else if (linearAdType == LinearAdType.POST_ROLL) {
                // Post-rolls wait for content completion, while pre-rolls start as soon as they
                // load.
                return contentCompleted;
            }
            return true; // PRE_ROLL
        }

        /**
         * Non-linear info is accepted only when it is present and has a known framework type other
         * than ICON_OVERLAY.
         */
        boolean hasSupportedNonLinearAd(GfpVideoAd ad) {
            NonLinearAdInfo noneAdInfo = ad.getNonLinearAdInfo();
            if (noneAdInfo == null) {
                return false;
            }
            VastApiFrameworkType type = noneAdInfo.getApiFrameworkType();
            if (type == null) {
                NasLogger.w(TAG, "Loaded nonLinearAd is not supported. Skip this loaded info.");
                return false;
            }
            return type != VastApiFrameworkType.ICON_OVERLAY;
        }

        void showNonLinear() {
            GfpNonLinearAdView adView = nonLinearAdInfo.getAdView();
            // With no view yet, nothing is marked as started, so the next poll tries again.
            if (adView != null) {
                // adViewContainer is composed like below.
                // Content (z-index 1)
                //   |__ adViewContainer (z-index 2)
                //         |__ NonLinearAdView (z-index 3)
                ensureAdViewContainer(videoAdManager.getContext());
                // Removing the container first means it is never added while it still has a
                // parent, which Android rejects.
                contentContainer.removeView(adViewContainer);
                contentContainer.addView(adViewContainer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER_VERTICAL
                ));
                adView.attachToContainer(adViewContainer);
                if (adView instanceof BaseRemindTextAdView) {
                    BaseRemindTextAdView remindTextAdView = (BaseRemindTextAdView) adView;
                    remindTextAdView.attachToOverlayContainer(overlayContainer);
                    remindTextAdView.setAttributes(remindTextAttributes);
                }
                // Marking the ad as started makes shouldShowNonLinear return false from now on and
                // stops a later loaded info from replacing this one.
                nonLinearAdInfo.setStarted(true);
                scheduleManager.notifyAdResumed(videoAdManager);
            }
        }

        void startPlayback() {
            // Set before the work below so the poll loop stops scanning; on the error path,
            // updateStatus resets it.
            breakPlaying = true;
            currentVideoAdManager = videoAdManager;
            try {
                // The notice duration comes from getPendingDuration before the status moves to
                // READY_TO_START.
                videoAdManager.setNoticeDurationMillis(getPendingDuration());
                scheduleManager.notifyAdSkipped(videoAdManager);
                updateStatus(AdBreakStatus.READY_TO_START);
            } catch (Exception e) {
                GfpError error = GfpError.create(
                        GfpErrorType.VIDEO_PLAYBACK_ERROR,
                        "GFP_INTERNAL_ERROR",
                        e.getMessage()
                );
                videoAdManager.notifyAdError(error);
                updateStatus(AdBreakStatus.ERROR);
            }
        }

        void fetch() {
            // The status is already FETCHING when fetch is called from the poll loop, so this
            // changes nothing there, because cumulate never lowers a status.
            updateStatus(AdBreakStatus.FETCHING);
            videoAdManager.setListener(createListener());
            videoAdManager.setQoeListener(qoeListener);
            videoAdManager.setStartListener(new AdBreakStartListener(this));

            videoAdManager.applyVideoProperties(scheduleManager.getVideoProperties());
            // A pre-fetched ad call response is used when one is available; otherwise the manager
            // loads the ad itself.
            if (adCallResponse != null) {
                videoAdManager.applyAdCallResponse(adCallResponse);
            } else {
                videoAdManager.loadAd();
            }
        }

        void release() {
            videoAdManager.destroy();
            // Clears the outer non-linear info, which all sessions share.
            nonLinearAdInfo = null;
        }

        /**
         * The status changes only when cumulate yields a higher status; repeating the same or a
         * lower status has no side effects.
         */
        void updateStatus(AdBreakStatus newStatus) {
            final AdBreakStatus beforeStatus = status;
            final AdBreakStatus updatedStatus = beforeStatus.cumulate(newStatus);
            if (updatedStatus != beforeStatus) {
                this.status = updatedStatus;
                // Reaching an end state frees the poll loop for the next break.
                if (isDone()) {
                    currentVideoAdManager = null;
                    breakPlaying = false;
                }
                // When the whole break has ended, a non-linear container hidden as GONE is shown
                // again unless non-linear ads are hidden. For pre-rolls and mid-rolls, the
                // schedule is also reported started and any seek override is dropped.
                if (allBreaksTerminated()) {
                    if (adViewContainer != null && !nonLinearHidden && adViewContainer.getVisibility() == View.GONE) {
                        adViewContainer.setVisibility(View.VISIBLE);
                    }
                    if (linearAdType != LinearAdType.POST_ROLL) {
                        scheduleManager.notifyScheduleStarted();
                        seekPositionOverride = -1L;
                    }
                }
            }
        }
    }

}
