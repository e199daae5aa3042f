/*
 * Hosts a card-book viewer on top of the base pocket viewer activity: it builds a
 * CardbookViewerLayout, places it beneath the overlay's other views, and reacts to the layout's
 * callbacks (page opened, card selected, media events) by updating the page counter, seek bar,
 * bookmark slide and tool bar. A background music player singleton is driven from the media
 * callbacks, and a polling AsyncTask refreshes the remaining-play-time label every 500 ms. The
 * tool bar and a setting panel slide in and out through chained animation listeners; isAutoSync is
 * true while the tool bar is hidden and isOrientationChanged is true while the setting panel is
 * open. On pause the reading position and percentage are written into the library entry.
 * releaseResources tears down the layout, requests the final server syncs and frees the music
 * player.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.naver.cardbook.CardbookViewerLayout;
import com.naver.cardbook.api.CardbookViewer;
import com.naver.cardbook.api.callback.CardbookListener;
import com.naver.cardbook.media.MediaStatus;
import com.naver.epub.EPubViewerLayout;
import com.naver.series.R;

import java.io.File;

import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.musicplayer.IMusicPlayListener;
import old.com.nhn.android.nbooks.musicplayer.MusicPlayHistory;
import old.com.nhn.android.nbooks.musicplayer.MusicPlayHistoryData;
import old.com.nhn.android.nbooks.musicplayer.MusicPlayWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.WakeLock;
import old.com.nhn.android.nbooks.utils.ZIPUtil;
import old.com.nhn.android.nbooks.viewer.activities.custom.CardBookControlSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerBookmarkSlideLayout;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerControlSlideLayout.IAnimationListener;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerServerSync;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.settings.CardBookViewerSettingView;
import old.com.nhn.android.nbooks.viewer.settings.ICardViewerSettingChangedListener;
import old.com.nhn.android.nbooks.viewer.settings.presenter.CardBookViewerSettingPresenterImpl;

public class PocketViewerCardBookActivity extends PocketViewerOnlyActivity implements CardbookListener, IMusicPlayListener{
	/**
	 * Result code from the latest onCardSelected call; 1 is the value that counts as a successful
	 * open.
	 */
	private int openResult;
	/**
	 * Set by the first 1002 page event so the tool bar is closed only once at the end; cleared
	 * again by the next successful onCardSelected.
	 */
	private boolean endReached;
	/**
	 * Wall-clock millis of the last first-page toast; 0 means none has been shown yet.
	 */
	private long lastToastTime;
	/**
	 * Taken from the downloadAllYn intent extra in handleIntent.
	 */
	private boolean isSyncPending;

	/**
	 * The first-page toast is shown only once the viewer has loaded and more than 2000 ms after the
	 * last one.
	 */
	private boolean canShowToast() {
		return isViewerLoaded && (lastToastTime == 0 || System.currentTimeMillis() - lastToastTime > 2000);
	}

	
	/**
	 * Each instance of this activity holds its own layout reference; onNewIntent and
	 * releaseResources set it to null.
	 */
	private CardbookViewerLayout cardBookLayout;
	private CardBookViewerSettingView settingView;
	
	/**
	 * URI of the page last reported by onPageOpened, or restored by initContent. It is the key for
	 * bookmarks, the saved preference page, the library's last-read page and server syncs, and it
	 * is null until one of those sets it.
	 */
	private String currentLocation;
	/**
	 * skipPageChange is set before a seek-bar jump so the resulting onPageOpened neither closes
	 * the tool bar nor logs a prev/next click. reversed keeps the direction from the last
	 * onPageOpened and is handed back to the layout by the flip button.
	 */
	private boolean skipPageChange, reversed;
	/**
	 * Once set it is never cleared, so ensureLayoutPaused calls the layout's resume() at most once
	 * per activity instance.
	 */
	private boolean layoutPaused;
	private ImageButton flipButton;
	private TextView titleTextView;
	private TextView pageTextView;
	private TextView playTimeTextView;
	private LinearLayout bookmarkRectLayout;
	private CardBookControlSlideLayout controlSlideLayout;
	private SeekBar progressSeekBar;
	private ImageView scrollImageView;
	
	/**
	 * Shared singleton worker; several methods reassign it from getInstance(), and
	 * releaseMusicPlayer nulls it.
	 */
	private MusicPlayWorker musicPlayWorker;
	/**
	 * At most one polling task is held; play paths create it only when null, and stop paths cancel
	 * and null it.
	 */
	private PlayTimeAsyncTask playTimeTask;
	
	/**
	 * Track id and page of the track started by playMusic; stopMusic(false) stores it with its
	 * offset in MusicPlayHistory and then drops it.
	 */
	private MusicPlayHistoryData musicHistoryData = null;
	/**
	 * musicTotalTime is the track duration in ms, captured in getSeekPosition. lastPageIndex is
	 * zero-based and currentPage one-based, so a 10-page card gives lastPageIndex 9 while
	 * currentPage runs 1 to 10.
	 */
	private int musicTotalTime = 0, lastPageIndex = 0, currentPage = 0;
	
	/**
	 * The layout must exist before addLayoutToParent can attach it; used by both onCreate and
	 * onNewIntent.
	 */
	private void setupViewer() {
		createViewerLayout();
		initMusicPlayer();
		
		addLayoutToParent();
	}
	
	/**
	 * Only screens wider than 480 px swap in the alternative flip drawable; narrower screens keep
	 * the drawable from the XML layout.
	 */
	private void updateFlipButtonImage() {
		WindowManager displayService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = displayService.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		disp.getMetrics(metrics);
		
		int width = metrics.widthPixels;
		if (width > 480) {
			Drawable btnDrawable = getResources().getDrawable(com.naver.epub.R.drawable.viewer_cardbook_flip_i_btn);
			flipButton.setImageDrawable(btnDrawable);
		}
	}
	
	/**
	 * Registers this activity as the worker's listener only when the field is null, so after
	 * releaseMusicPlayer a later call registers again.
	 */
	private void initMusicPlayer() {
		if (musicPlayWorker == null) {
			musicPlayWorker = MusicPlayWorker.getInstance();
			musicPlayWorker.setListener(this);
		}
	}
	
	/**
	 * Builds a fresh layout that is not on screen until addLayoutToParent adds it.
	 */
	private void createViewerLayout() {	
		cardBookLayout = new CardbookViewerLayout(this);
		cardBookLayout.setFocusableInTouchMode(false);
		cardBookLayout.setBackgroundColor(Color.BLACK);
	}
	
	/**
	 * Rendering is stopped before the view is detached. The field itself is left set; callers
	 * close the repository and null it.
	 */
	private void destroyLayout() {
		if (cardBookLayout != null) {
			cardBookLayout.stopRendering();
		}
		overlayLayout.removeView(cardBookLayout);
	}
	
	/**
	 * Runs only for a layout that exists and only while the flag is unset; the flag is set first
	 * so re-entrant calls do nothing.
	 */
	private void ensureLayoutPaused() {
		if (!layoutPaused && cardBookLayout != null) {
			layoutPaused = true;
			cardBookLayout.resume();
		}
	}
	
	/**
	 * Inserted at child index 0, filling the overlay, so the tool bars, tips and bookmark views
	 * added in XML stay drawn on top of the cards.
	 */
	private void addLayoutToParent() {
		if (cardBookLayout != null) {
			overlayLayout.addView(cardBookLayout, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			if (!isBackPressedExit()) {
				ensureLayoutPaused();
			}
		}
	}
	
	/**
	 * Queued by scheduleHide and removed when the seek bar is touched or the setting panel
	 * finishes sliding in; when it runs, toggleToolbar hides the tool bar.
	 */
	private Runnable hideRunnable = new Runnable() {

		@Override
		public void run() {
			toggleToolbar();
		}
	};
	
	/**
	 * The seek bar's progress is a zero-based page index: dragging only updates the page label,
	 * and the actual jump happens when the thumb is released.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener =  new SeekBar.OnSeekBarChangeListener(){

		@Override
		public void onProgressChanged(SeekBar seekbar, int percent, boolean fromUser) {
			// Programmatic setProgress calls from syncProgressToPage arrive with fromUser false,
			// so they don't rewrite the label.
			if (fromUser) {
				setCurrentPage(percent + 1);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekbar) {
			// Cancels a pending auto-hide so the tool bar stays up while the user drags.
			handler.removeCallbacks(hideRunnable);
			if (isOrientationChanged) {
				closeSettingPanel();
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekbar) {
			// Example: releasing at progress 4 while pageIndex is 2 calls getTocPage(5), since the
			// layout takes one-based pages. Releasing on the current index requests nothing.
			int targetPage = seekbar.getProgress();
			if (cardBookLayout != null && pageIndex != targetPage) {
				// Set before the request so the onPageOpened caused by this jump is not treated as
				// a swipe.
				skipPageChange = true;
				cardBookLayout.getTocPage(targetPage + 1);
				sendNClick(2);
			}
		}
		
	};
	
	private void setCurrentPage(int page) {
		currentPage = page;
		updatePageText();
	}
	
	/**
	 * Converts the one-based page to the zero-based pageIndex; page 0 gives -1, and then the seek
	 * bar keeps its old position.
	 */
	private void syncProgressToPage() {
		pageIndex = currentPage - 1;
		if(pageIndex > -1) {
			progressSeekBar.setProgress(pageIndex);
		}
	}
	
	/**
	 * Both strings get the current page and the page count (lastPageIndex + 1), for example 3 and
	 * 10. They are parsed with Html.fromHtml, so the resources may carry markup, and the tool bar
	 * text is mirrored on the control slide and the setting view.
	 */
	private void updatePageText() {
		Spanned controlToolbarText = Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_card_page_text, currentPage, lastPageIndex + 1));
		Spanned pageText = Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_page_text, currentPage, lastPageIndex + 1));
		pageTextView.setText(pageText);
		controlSlideLayout.setToolBarText(controlToolbarText);
		settingView.setToolBarText(controlToolbarText);
	}
	
	/**
	 * An empty volumeTitle clears the label and skips the volume suffix. In local open mode the
	 * suffix comes from the intent's volumeName and serial flag; otherwise it comes from the
	 * viewing info's library date and download state.
	 */
	private void updateTitle() {
		StringBuilder titleBuilder = new StringBuilder();
		titleBuilder.append(volumeTitle);
		if (TextUtils.isEmpty(volumeTitle)) {
			titleTextView.setText("");
			return;
		}
		
		String volumeText;
		if (isLocalOpenMode()) {
			volumeText = StringUtils.getVolumeText(volume, title, serialYn);
		} else {
			PocketViewerViewingContentInfo info = PocketViewerViewingContentInfo.getInstance();
			volumeText = StringUtils.getVolumeText(volume, info.getLibraryDate(), info.isDownloaded());
		}
		
		if (!TextUtils.isEmpty(volumeText)) {
			titleBuilder.append(volumeText);
			// MIDDLE ellipsizing keeps both the start of the title and the appended volume text
			// visible when the line is too long.
			titleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		} else {
			titleTextView.setEllipsize(TextUtils.TruncateAt.END);
		}
		titleTextView.setText(titleBuilder.toString());
	}
	
	/**
	 * One listener serves every tool bar button and dispatches on the view id; it does nothing
	 * while the activity is backgrounded. The back-exit flag is raised for the duration of a click
	 * and lowered at the end, except in branches that return early and leave that to an animation
	 * end.
	 */
	private View.OnClickListener clickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isBackgrounded()) {
				return;
			}
			
			setBackPressedExit(true);
			
			int id = v.getId();
			if (id == R.id.viewerToolBar || id == R.id.viewerSettingToolBar) {
				if (isOrientationChanged) {
					// back handling is restored when the panel animation ends
					closeSettingPanel();
					return;
				}
				// While the tool bar is hidden (isAutoSync) a tap on the bar area shows it;
				// otherwise the tap hides it.
				if (isAutoSync) {
					initViews();
				} else {
					toggleToolbar();
				}
			} else if (id == R.id.viewer2TocBtn) {
				NClicks.getInstance().enqueue("cdv.index", 0, 0);
				if (cardBookLayout != null) {
					cardBookLayout.reloadCard();
				}
			} else if (id == R.id.viewer2SettingBtn) {
				sendNClick(6);
				// back handling is restored when the panel animation ends
				if (isOrientationChanged) {
					closeSettingPanel();
				} else {
					openSettingPanel();
				}
				return;
			} else if (id == R.id.viewerBookmarkAddBtn) {
				serialFlag = false;
				toggleScrap();
			} else if (id == R.id.viewer2SyncBtn) {
				sendNClick(5);
				
				if (!LogInHelper.getInstance().isLoggedIn()) {
					showAlertDialog(904);
				} else if(!serverSyncLayout.isSelected()) {
					if (requestServerSync(SyncType.RECENT_PAGE_INFO, new Object())) {
						serverSyncLayout.setSelected(true);
						serverSyncLayout.setEnabled(false);
						serverSyncIcon.setSelected(true);
					}
				}
			} else if (id == R.id.viewer2ScrapBtn) {
				NClicks.getInstance().enqueue("cdv.marklist", 0, 0);
				if (isOrientationChanged) closeSettingPanel();
				
				Intent scrapList = new Intent(PocketViewerCardBookActivity.this, PocketViewerBookmarkListActivity.class);
				scrapList.putExtra("bookmark_type", 6);
				scrapList.putExtra("content_Id", contentId);
				scrapList.putExtra("volume", volume);
				scrapList.putExtra("service_type", serviceType);
				startActivityForResultSafely(scrapList, 1016);
			} else if (id == R.id.viewer2bookmarkBtn) {
				NClicks.getInstance().enqueue("cdv.marklist", 0, 0);
				if (isOrientationChanged) closeSettingPanel();
				
				Intent scrapList2 = new Intent(PocketViewerCardBookActivity.this, PocketViewerBookmarkListActivity.class);
				scrapList2.putExtra("bookmark_type", 6);
				scrapList2.putExtra("content_Id", contentId);
				scrapList2.putExtra("volume", volume);
				scrapList2.putExtra("service_type", serviceType);
				startActivityForResultSafely(scrapList2, 1016);
			} else if (id == R.id.cardViewerFlipBtn) {
				NClicks.getInstance().enqueue("cdv.turn", 0, 0);
				cardBookLayout.setNavigationEnabled(reversed);
			} else if (id == R.id.viewerIntroCloseBtn) {
				hideFirstRunTips();
			}
			
			setBackPressedExit(false);
		}
	};
	
	/**
	 * Acts only while the tool bar is hidden. It sets serialFlag to true, whereas the tool bar's
	 * bookmark button sets it to false before calling the same toggleScrap.
	 */
	public void onClickCardViewerScrap(View view) {
		if (isAutoSync) {
			serialFlag = true;
			toggleScrap();
		}
	}

	@Override
	public void onPageOpened(int page, boolean direction, boolean useFlipButton, String location) {
		applyFrameInsets(cardBookLayout.getCurrentFrame());
		
		if (useFlipButton) {
			flipButton.setVisibility(View.VISIBLE);
		} else {
			flipButton.setVisibility(View.GONE);
		}
		
		if (skipPageChange) {
			skipPageChange = false;
		} else {
			if (!isAutoSync) {
				closeSettingOrToolbar();
			}
			
			// Compared against currentPage before setCurrentPage below overwrites it: going from 4
			// to 5 logs click 4 (next), going from 4 to 3 logs click 3 (prev), and larger jumps
			// log nothing.
			if ((page - currentPage) == 1) {
				sendNClick(4);
			} else if ((page - currentPage) == -1) {
				sendNClick(3);
			}
		}
		
		currentLocation = location;
		reversed = direction;
		onViewerResume();
		
		// Prunes the saved music positions relative to the page that was just opened.
		MusicPlayHistory.getInstance().removeFarFrom(page);
		
		setCurrentPage(page);
		syncProgressToPage();
	}
	
	@Override
	public void onAllowFlipChanged(boolean allow) {
		if (allow) {
			tocLayout.setEnabled(true);
			tocIcon.setEnabled(true);
		} else {
			tocLayout.setEnabled(false);
			tocIcon.setEnabled(false);
		}
	}

	@Override
	public void onCardFlipped(int page) {
		int lastIndex = page - 1;
		if (lastIndex > 0) {
			lastPageIndex = lastIndex;
			progressSeekBar.setMax(lastIndex);
		}
	}

	@Override
	public void onCardReady(int sessionId) {
		if (ProgressDialogHelper.isDialogShowing()) {
			ProgressDialogHelper.dismiss();
		}
		DebugLogger.logMemoryInfo();
	}
	
	@Override
	public void onCardSelected(int result) {
		if (ProgressDialogHelper.isDialogShowing()) {
			ProgressDialogHelper.dismiss();
		}
		
		controlSlideLayout.setVisibleLoadingAnimation(View.GONE);
		
		this.openResult = result;
		if (result == 1) {
			cardBookLayout.getPageIndexFromUri(currentLocation);
			isViewerLoaded = true;
			setControlsEnabled(true);
			progressSeekBar.setSelected(false);
			
			if (endReached) {
				endReached = false;
			}
			
			onViewerResume();
			PocketViewerViewingContentInfo.getInstance().savePreferences(contentId, volume);
			showFirstRunTips();
			toggleToolbar();
			return;
		}
		
		showAlertDialog(403);
	}
	
	@Override
	public void onPageChanged(int event) {
		if (!isViewerLoaded) {
			return;
		}
		
		if (event == 1001) {
			if (canShowToast()) {
				showToast(com.naver.epub.R.string.viewer_toast_message_the_first_page_is, 0);
				lastToastTime = System.currentTimeMillis();
			}
		} else if (event == 1002 && !endReached) {
			endReached = true;
			if (controlSlideLayout.isControllerMenuVisible()) {
				closeSettingOrToolbar();
			}
		}
	}
	
	@Override
	protected void initViews() {
		if (!isAutoSync) {
			return;
		}
		
		NClicks.getInstance().enqueue("cdv.tool", 0, 0);
		
		isAutoSync = false;
		
		controlSlideLayout.setVisible(true);
		
		if (isViewerLoaded) {
			setControlsEnabled(true);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}
	
	/**
	 * Skipped while the setting panel or first-run tips are open or before the card loads.
	 * Removing the old callback first keeps only one hide queued, so each call restarts the delay.
	 */
	private void scheduleHide(int delay) {
		if (!isOrientationChanged && !showFirstRunTip && isViewerLoaded) {
			try {
				handler.removeCallbacks(hideRunnable);
			} catch (Exception e) {
				e.printStackTrace();
			}
			handler.postDelayed(hideRunnable, delay);
		}
	}
	
	/**
	 * Only hides: it acts when the controller menu is visible, no first-run tip is showing and the
	 * card is loaded. The listener is attached before setVisible(false) so it sees this slide's
	 * start and end, and it detaches itself and resets the animation mode when the slide ends.
	 */
	private void toggleToolbar() {
		if (controlSlideLayout != null && controlSlideLayout.isControllerMenuVisible() && !showFirstRunTip && isViewerLoaded) {
			NClicks.getInstance().enqueue("cdv.tool", 0, 0);
			
			controlSlideLayout.setAnimationListener(new IAnimationListener() {
				
				@Override
				public void onSlideStart() {
					clearForceNotFullscreen();
				}
				
				@Override
				public void onSlideRepeat() {
					// no-op
				}
				
				@Override
				public void onSlideEnd() {
					controlSlideLayout.setAnimationMode(0);
					controlSlideLayout.setAnimationListener(null);
					setBackPressedExit(false);
				}
			});
			
			setControlsEnabled(false);
			
			isAutoSync = true;
			skipPageChange = false;
			controlSlideLayout.setVisible(false);
			actionByCoordinate.configure(0, orientation);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		destroyLayout();
		if (cardBookLayout != null) {
			cardBookLayout.closeRepository();
			cardBookLayout = null;
		}
		
		resetViewingState();
		super.onNewIntent(intent);
		
		setupViewer();
	}
	
	/**
	 * The polling task is cancelled before the worker is cleared; both fields are nulled so later
	 * play or init calls start fresh.
	 */
	private void releaseMusicPlayer() {
		if (playTimeTask != null) {
			playTimeTask.cancelTask();
			playTimeTask = null;
		}
		if (musicPlayWorker != null) {
			musicPlayWorker.clear();
			musicPlayWorker = null;
		}
	}
	
	@Override
	public void onMediaStop() {
		if (!isAutoSync) {
			closeSettingOrToolbar();
		}
		
		stopMusic(true);
	}
	
	@Override
	public void onMediaSource(String videoUri) {
		if (TextUtils.isEmpty(videoUri)) {
			return;
		}
		
		if (!isAutoSync) {
			closeSettingOrToolbar();
		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(videoUri)), "video/*");
		try {
			NClicks.getInstance().enqueue("cdv.movie", 0, 0);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onLinkClicked(String url) {
		NClicks.getInstance().enqueue(url, 0, 0);
	}

	@Override
	public void onMediaPlay() {
		if (!isAutoSync) {
			closeSettingOrToolbar();
		}
		
		stopMusic(false);
	}
	
	@Override
	public void onMediaError(String mediaSource) {
		if (TextUtils.isEmpty(mediaSource)) {
			return;
		}
		
		if (!isAutoSync) {
			closeSettingOrToolbar();
		}
		
		playMusic(mediaSource);
	}
	
	@Override
	public void onCompletion() {
		if (musicPlayWorker.isPlaying()) {
			musicPlayWorker.pause();
		}
		stopOrPauseMusic(true);
	}
	
	/**
	 * Flow: the same source already playing returns at once; a different playing source is paused
	 * and saved first. A new history record is made at the current page. For a track in history,
	 * the same prepared source resumes without re-preparing, while another source is flagged to
	 * resume, so getSeekPosition returns the saved offset. Otherwise the worker is reset and
	 * prepared asynchronously, and a polling task starts if none runs.
	 */
	private void playMusic(String mediaSource) {
		musicPlayWorker = MusicPlayWorker.getInstance();
		
		if (musicPlayWorker.isPlaying()) {
			if (mediaSource.equals(musicPlayWorker.getDataSource())) {
				return;
			} else {
				stopMusic(false);
			}
		}
		
		NClicks.getInstance().enqueue("cdv.sound", 0, 0);
		musicPlayWorker.connectMediaPlayer();
		
		musicHistoryData = new MusicPlayHistoryData();
		musicHistoryData.setTrackId(mediaSource);
		musicHistoryData.setPosition(currentPage);
		
		if (MusicPlayHistory.getInstance().contains(mediaSource)) {
			if (mediaSource.equals(musicPlayWorker.getDataSource())) {
				if (musicPlayWorker.isPrepared()) {
					musicPlayWorker.play();
					if (playTimeTask == null) {
						playTimeTask = new PlayTimeAsyncTask();
						playTimeTask.execute();
					}
					return;
				}
			} else {
				musicPlayWorker.setResumeFromHistory(true);
			}
		}
		
		musicPlayWorker.setMuted(false);
		
		musicPlayWorker.reset();
		
		musicPlayWorker.setDataSource(mediaSource);
		musicPlayWorker.setPrepared(false);
		musicPlayWorker.prepareAsync();
		
		if (playTimeTask == null) {
			playTimeTask = new PlayTimeAsyncTask();
			playTimeTask.execute();
		}
	}
	
	/**
	 * Called from the polling task's background thread. It returns early once the task is
	 * cancelled or stopped, and the position read and label update are posted to the handler so
	 * the view is touched on the handler's thread.
	 */
	private void refreshPlayTime() {
		if (playTimeTask == null || playTimeTask.isCancelled() || playTimeTask.isStopped()) {
			return;
		}
		
		if (musicPlayWorker == null) {
			musicPlayWorker = MusicPlayWorker.getInstance();
		}
		
		if (musicPlayWorker.isPrepared()) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (musicPlayWorker == null) {
						return;
					}
					
					int currentPosition = musicPlayWorker.getCurrentPosition();
					updatePlayTimeRemaining(currentPosition);
				}
				
			});
			
		}
	}
	
	/**
	 * A null or empty text hides the label with GONE; visibility is only set when it actually
	 * changes.
	 */
	private void setPlayTimeText(String playTimeText) {
		if (TextUtils.isEmpty(playTimeText)) {
			playTimeTextView.setText("");
			if (playTimeTextView.getVisibility() != View.GONE) {
				playTimeTextView.setVisibility(View.GONE);
			}
		} else {
			playTimeTextView.setText(playTimeText);
			if  (playTimeTextView.getVisibility() != View.VISIBLE) {
				playTimeTextView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public boolean onError(int what, int extra) {
		stopOrPauseMusic(true);
		return false;
	}
	
	/**
	 * Posted to the handler so the card is updated on the handler's thread; skipped if the layout
	 * is already released. true sends AUDIO_STOP, false AUDIO_PAUSE.
	 */
	public void stopOrPauseMusic(final boolean isError) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				if(cardBookLayout == null) {
					return;
				}
				
				if(isError) {
					cardBookLayout.setMediaStatus(MediaStatus.AUDIO_STOP);
				} else {
					cardBookLayout.setMediaStatus(MediaStatus.AUDIO_PAUSE);
				}
			}
			
		});
	}
	
	/**
	 * If the worker is not playing, the timer and label are cleared, and isStop also drops the
	 * track's history. If it is playing, it is paused and, when isStop is false, the current
	 * offset is saved to history and the record released so a later play can resume there.
	 */
	private void stopMusic(boolean isStop) {
		musicPlayWorker = MusicPlayWorker.getInstance();
		
		if (!musicPlayWorker.isPlaying()) {
			if (playTimeTask != null) {
				playTimeTask.cancelTask();
				playTimeTask = null;
			}
			setPlayTimeText(null);
			
			if (musicHistoryData != null && isStop) {
				MusicPlayHistory.getInstance().remove(musicHistoryData.getTrackId());
			}
		} else {
			musicPlayWorker.pause();
			
			if (playTimeTask != null) {
				playTimeTask.cancelTask();
				playTimeTask = null;
			}
			setPlayTimeText(null);
			
			if (musicHistoryData != null && !isStop) {
				musicHistoryData.setOffset(musicPlayWorker.getCurrentPosition());
				MusicPlayHistory.getInstance().addOrReplace(musicHistoryData);
				musicHistoryData = null;
			}
		}
	}
	
	/**
	 * currentPosition / 1000 is integer division, so it truncates to whole seconds before
	 * Math.round sees it. For example, 61,900 ms becomes 61,000, and with a 180,000 ms track
	 * 119,000 ms remain. Negative positions and overshoot both clamp to 0.
	 */
	private void updatePlayTimeRemaining(int currentPosition) {
		if (playTimeTask == null || playTimeTask.isCancelled() || playTimeTask.isStopped()) {
			return;
		}
		
		if (currentPosition < 0) {
			currentPosition = 0;
		}
		
		int roundedPosition = (Math.round(currentPosition / 1000)) * 1000;
		int remains = musicTotalTime - roundedPosition;
		
		if (remains <= 0) {
			remains = 0;
		}
		
		String remainTimeStr = StringUtils.formatDuration(this, remains);
		
		setPlayTimeText(remainTimeStr);
	}
	
	/**
	 * Polls every 500 ms until cancelTask sets the flag. The flag is read and written under the
	 * task's lock so the UI and background threads agree. cancel(true) interrupts the sleep, and
	 * the InterruptedException also ends the loop.
	 */
	class PlayTimeAsyncTask extends AsyncTask<Void, Void, Void> {

		private boolean stopped = false;
		
		public PlayTimeAsyncTask() {
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			boolean stop = isStopped();
			
			while (!stop) {
				try {
					if (!isStopped()) {
						musicPlayWorker = MusicPlayWorker.getInstance();
						if (musicPlayWorker.isPrepared()) {
							refreshPlayTime();
						}
						
						Thread.sleep(500);
					} else {
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
				
				stop = isStopped();
			}
			return null;
		}
		
		public synchronized void cancelTask() {
			cancel(true);
			stopped = true;
		}
		
		public synchronized boolean isStopped() {
			return stopped;
		}
		
	}
	
	@Override
	protected void initControls() {
		setContentView(R.layout.viewer_card_view);
		
		overlayLayout = (RelativeLayout)findViewById(R.id.viewerRelativeLayout);
		firstRunTip = (RelativeLayout)findViewById(R.id.viewerIntro);	
		firstRunTip.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		controlSlideLayout = (CardBookControlSlideLayout)findViewById(R.id.cardViewerControlLayout);
		bookmarkSlideLayout = (PocketViewerBookmarkSlideLayout)findViewById(R.id.cardViewerBookmarkLayout);

		settingView = (CardBookViewerSettingView)findViewById(R.id.viewerSettingPopupLayout);
		CardBookViewerSettingPresenterImpl settingPresenter = new CardBookViewerSettingPresenterImpl(new ICardViewerSettingChangedListener() {

			@Override
			public void onVolumeKeyChanged(int type) {
				// A repeat of the current volume-key setting is ignored; only a change is logged
				// and stored.
				if (volumeKeyUsed == type) {
					return;
				}

				handleSettingPageChange(type);
				volumeKeyUsed = type;
			}

			@Override
			public void onBrightnessChanged(float brightness) {
				setScreenBrightness(brightness);
			}

		}, settingView, settingView);
		settingView.setViewerSettingPresenter(settingPresenter);
		
		progressSeekBar = (SeekBar)findViewById(R.id.viewerProgressPageRate);
		progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
		
		flipButton = (ImageButton)findViewById(R.id.cardViewerFlipBtn);
		
		settingsLayout = (LinearLayout) findViewById(R.id.viewer2SettingBtn);
		tocLayout = (LinearLayout) findViewById(R.id.viewer2TocBtn);
		tocIcon = (ImageView) findViewById(R.id.viewer2TocIcon);
		bookmarkLayout = (LinearLayout) findViewById(R.id.viewerBookmarkAddBtn);
		bookmarkIcon = (ImageView) findViewById(R.id.viewerBookmarkAddIcon);
		serverSyncLayout = (LinearLayout) findViewById(R.id.viewer2SyncBtn);
		serverSyncIcon = (ImageView) findViewById(R.id.viewer2_sync_icon_image);
		serverSyncLabel = (TextView) findViewById(R.id.viewer2_sync_icon_text);
		
		bookmarkRectLayout = (LinearLayout) findViewById(R.id.cardbook_bookmark_rect);
		
		searchLayout = (LinearLayout) findViewById(R.id.viewer2bookmarkBtn);
		searchIcon = (ImageView) findViewById(R.id.viewer2_bookmark_icon_image);
		searchLabel = (TextView) findViewById(R.id.viewer2_bookmark_icon_text);
		
		pageTextView = (TextView)findViewById(R.id.viewerPageText);
		pageTextView.setGravity(Gravity.CENTER);
		
		titleTextView = (TextView)findViewById(R.id.viewerContentTitle);
		
		playTimeTextView = (TextView)findViewById(R.id.viewerPlayTime);
		
		scrollImageView = (ImageView)findViewById(R.id.cardViewerScrollImg);
		
		updateFlipButtonImage();
		
		// Controls start disabled, with the seek bar's selected state marking the viewer as not
		// yet loaded; onCardSelected reverses both.
		if (!isViewerLoaded) {
			setControlsEnabled(false);
			progressSeekBar.setSelected(true);
		}
		
		updateTitle();
		
		RelativeLayout emptyLayout = (RelativeLayout)findViewById(R.id.viewerSlideLayout);
		emptyLayout.setOnClickListener(clickListener);
		
		Button toolBar = (Button)findViewById(R.id.viewerToolBar);
		toolBar.setOnClickListener(clickListener);
		
		Button setToolBar = (Button)findViewById(R.id.viewerSettingToolBar);
		setToolBar.setOnClickListener(clickListener);
		
		ImageButton firstRunCloseButton = (ImageButton)findViewById(R.id.viewerIntroCloseBtn);
		firstRunCloseButton.setOnClickListener(clickListener);
		
		tocLayout.setOnClickListener(clickListener);
		settingsLayout.setOnClickListener(clickListener);
		bookmarkLayout.setOnClickListener(clickListener);
		serverSyncLayout.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);
		
		flipButton.setOnClickListener(clickListener);
		
		if (isLocalOpenMode()) {
			bookmarkLayout.setEnabled(false);
			bookmarkIcon.setEnabled(false);
			tocLayout.setEnabled(false);
			tocIcon.setEnabled(false);
			serverSyncLayout.setEnabled(false);
			serverSyncIcon.setEnabled(false);
			serverSyncLabel.setEnabled(false);
			searchLayout.setEnabled(false);
			thumbnailIcon.setEnabled(false);
		}
		
		prepareCardFile();
	}
	
	/**
	 * A non-directory path is treated as an archive that needs 1.3 times its size free (a 100 MB
	 * file needs 130 MB) and is extracted by the unzip activity under request 1020. isDrmChecked
	 * stays true during extraction so onPause skips its sync. A directory instead gets its styles
	 * extracted into the parent folder.
	 */
	private void prepareCardFile() {
		File cardPath = new File(contentPath);
		
		if(!cardPath.isDirectory()) {
			long requiredSpace = (long) (cardPath.length() * 1.3);
			if (checkDiskSpace(requiredSpace)) {
				isDrmChecked = true;
				
				Intent unzipActivity = new Intent(this, PocketViewerUnzipActivity.class);
				unzipActivity.putExtra("file_path", contentPath);
				startActivityForResult(unzipActivity, 1020);
			}
			return;
		}
		
		ZIPUtil.extractStyle(cardPath.getParent());
	}
	
	/**
	 * Returns false without a dialog when external storage is not mounted. When space is short, it
	 * records the required amount and shows dialog 132.
	 */
	private boolean checkDiskSpace(long requiredSpace) {
		boolean isExternalStorageMounted = DiskMemoryEnvironment.isExternalStorageMounted();
		if (isExternalStorageMounted) {
			boolean isEnoughSpace = DiskMemoryEnvironment.hasEnoughSpace(requiredSpace);
			if (!isEnoughSpace) {
				DiskMemoryEnvironment.setReservedSpace(requiredSpace);
				showAlertDialog(132);
			} else {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Sizes the intro's status area to the given height, which onActivityResult takes from the top
	 * of the visible display frame; without that view it does nothing.
	 */
	private void setIntroStatusHeight(int height) {
		View statusLayout = findViewById(R.id.viewerIntroStatusArea);
		if (statusLayout == null) {
			return;
		}
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
		params.height = height;
		
		statusLayout.setLayoutParams(params);
	}
	
	/**
	 * Loads the scrap list for this content and volume so bookmark checks have data; skipped in
	 * local open mode.
	 */
	private void saveRecentScrap() {
		if (!isLocalOpenMode()) {
			PocketViewerScrapList.getInstance().load(contentId, volume, loginId, true);
		}
	}
	
	/**
	 * Enabled controls use alpha 255; disabled ones use 255 * 30 / 100 = 76.
	 */
	private void setControlsEnabled(boolean enabled) {
		int alpha = 255;
		
		progressSeekBar.setEnabled(enabled);
		if(!enabled) {
			alpha = alpha * 30 / 100;
		}
		progressSeekBar.getProgressDrawable().setAlpha(alpha);
		
		pageTextView.setEnabled(enabled);
	}
	
	@Override
	public int getSeekPosition() {
		musicTotalTime = musicPlayWorker.getDuration();
		if (musicPlayWorker.isResumeFromHistory()) {
			if (musicHistoryData == null) {
				return 0;
			}
			
			MusicPlayHistoryData restored = MusicPlayHistory.getInstance().getHistory(musicHistoryData.getTrackId());
			if (restored != null) {
				return restored.getOffset();
			}
		}
		
		return 0;
	}
	
	@Override
	public void onPageSelected(int page, boolean isToolbarVisible) {
		// no-op
	}
	
	/**
	 * The left inset is used for both horizontal margins and the top inset for both vertical
	 * margins, and the bookmark slide is padded by top and left. A null frame leaves the layout
	 * unchanged.
	 */
	private void applyFrameInsets(Rect rect) {
		if (rect == null) {
			return;
		}
		
		RelativeLayout.LayoutParams bookmarkRectParams = (RelativeLayout.LayoutParams) bookmarkRectLayout.getLayoutParams();
		bookmarkRectParams.leftMargin = rect.left;
		bookmarkRectParams.rightMargin = rect.left;
		bookmarkRectParams.topMargin = rect.top;
		bookmarkRectParams.bottomMargin = rect.top;
		bookmarkRectLayout.setLayoutParams(bookmarkRectParams);
		
		bookmarkSlideLayout.setPadding(0, rect.top, rect.left, 0);
	}
	
	@Override
	public void onViewerReady(CardbookViewer viewer, String[] documentIds) {
	}
	
	@Override
	protected void releaseResources() {
		destroyLayout();
		
		if (cardBookLayout != null) {
			if (isViewerLoaded) {
				cardBookLayout.closeRepository();
			}
			cardBookLayout = null;
		}
		
		if (!isLocalOpenMode() && isViewerLoaded && currentLocation != null) {
			requestServerSync(SyncType.SCRAP_TERMINATION_INFO, 5);
			
			if (requestServerSync(SyncType.RECENT_PAGE_SAVE, currentLocation)) {
				PocketViewerServerSync.getInstance().setReleaseOnComplete(true);
			} else {
				PocketViewerServerSync.getInstance().release();
			}
		}
		
		if (controlSlideLayout != null) {
			controlSlideLayout.setAnimationListener(null);
			RecycleUtils.recycleView(controlSlideLayout);
			controlSlideLayout = null;
		}
		
		if(settingView != null) {
			settingView.setAnimationListener(null);
			RecycleUtils.recycleView(settingView);
			settingView = null;
		}
		
		PocketViewerSearchList.getInstance().release();
		MusicPlayHistory.getInstance().clear();
		releaseMusicPlayer();
		
		super.releaseResources();
	}
	
	@Override
	protected boolean shouldMoveToRecentPage() {
		if (recentPageResult == null) {
			return false;
		}
		
		if (EPubViewerLayout.compareBookmarkUris(currentLocation, recentPageResult.recentPage.location) < 0) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void requestThumbnail(int page, Point size) {
	}
	

	/**
	 * With the setting panel open, it slides the panel out and, when that ends, clears the panel
	 * state, shows the tool bar with animation mode 6, and then hides it through toggleToolbar.
	 * Otherwise it only hides the tool bar.
	 */
	private void closeSettingOrToolbar() {
		if (isOrientationChanged && settingView != null) {
			settingView.setAnimationListener(new IAnimationListener() {
				
				@Override
				public void onSlideStart() {
					// no-op
				}
				
				@Override
				public void onSlideRepeat() {
					// no-op
				}
				
				@Override
				public void onSlideEnd() {
					settingsLayout.setSelected(false);
					settingView.setAnimationListener(null);
					isOrientationChanged = false;
					controlSlideLayout.setAnimationMode(6);
					controlSlideLayout.setToolBarVisibility(View.VISIBLE);
					toggleToolbar();
				}
			});
			
			settingView.setVisible(false);
		} else {
			toggleToolbar();
		}
	}
	
	/**
	 * Two stages: the control slide leaves in mode 5, then its end cancels any pending auto-hide
	 * and slides the setting view in. The tool bar strip is hidden as that slide starts, and back
	 * handling is restored when it finishes. The flag is set first so taps during the animation
	 * close instead of reopening.
	 */
	private void openSettingPanel() {
		isOrientationChanged = true;

		settingsLayout.setSelected(true);
		controlSlideLayout.setAnimationMode(5);
		controlSlideLayout.setAnimationListener(new IAnimationListener() {
			
			@Override
			public void onSlideStart() {
				// no-op
			}
			
			@Override
			public void onSlideRepeat() {
				// no-op
			}
			
			@Override
			public void onSlideEnd() {
				controlSlideLayout.setAnimationListener(null);
				handler.removeCallbacks(hideRunnable);
				
				settingView.setAnimationListener(new IAnimationListener() {
					
					@Override
					public void onSlideStart() {
						controlSlideLayout.setToolBarVisibility(View.GONE);
					}
					
					@Override
					public void onSlideRepeat() {
						// no-op
					}
					
					@Override
					public void onSlideEnd() {
						settingView.setAnimationListener(null);
						setBackPressedExit(false);
					}
				});
				
				settingView.setVisible(true);
			}
		});
		
		controlSlideLayout.setVisible(false);
	}
	
	/**
	 * Reverses openSettingPanel. The setting view slides out, and its end posts the control
	 * slide's return to the handler; isOrientationChanged is cleared only when that second slide
	 * finishes.
	 */
	private void closeSettingPanel() {
		if (settingView == null) {
			return;
		}

		settingView.setAnimationListener(new IAnimationListener() {
			
			@Override
			public void onSlideStart() {
				// no-op
			}
			
			@Override
			public void onSlideRepeat() {
				// no-op
			}
			
			@Override
			public void onSlideEnd() {
				settingsLayout.setSelected(false);
				settingView.setAnimationListener(null);
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						controlSlideLayout.setAnimationListener(new IAnimationListener() {
							
							@Override
							public void onSlideStart() {
								// no-op
							}
							
							@Override
							public void onSlideRepeat() {
								// no-op
							}
							
							@Override
							public void onSlideEnd() {
								isOrientationChanged = false;
								controlSlideLayout.setAnimationListener(null);
								controlSlideLayout.setAnimationMode(0);
								setBackPressedExit(false);
							}
						});
						
						controlSlideLayout.setVisible(true);
					}
				});
			}
		});
		
		settingView.setVisible(false);
	}
	
	/**
	 * Volume-key setting 1 logs click 10 and setting 0 logs click 11; other values log nothing.
	 */
	private void handleSettingPageChange(int type) {
		if (type == 1) {
			sendNClick(10);
		} else if (type == 0) {
			sendNClick(11);
		}
	}
	
	@Override
	public void onStopSafely() {
		if (isBackgrounded()) {
			return;
		}
		
		setBackPressedExit(true);
		if (isOrientationChanged) {
			closeSettingPanel();
			return;
		}
		
		if (showFirstRunTip) {
			hideFirstRunTips();
		}
		
		isFinishing = true;
		setBackPressedExit(false);
		super.onStopSafely();
	}

	@Override
	public void finishViewer() {
		releaseResources();
		finish();
	}
	
	@Override
	public void onProgressChanged2(int what, int extra) {
		if (WakeLock.isHeld()) {
			scheduleWakeLockRelease(300000);
		} else {
			acquireWakeLock();
		}
		
		if (scrollImageView.getVisibility() == View.VISIBLE) {
			fadeScrollImage(View.GONE);
		}
		
		if (isOrientationChanged) {
			closeSettingPanel();
			return;
		}
		
		if (!isAutoSync) {
			toggleToolbar();
		}
	}
	
	@Override
	public void onScrollChanged(int position, int status) {
	}
	
	@Override
	public void onFullscreenChanged(boolean isFullscreen) {
		if (isFullscreen) {
			fadeScrollImage(View.VISIBLE);
		} else {
			fadeScrollImage(View.GONE);
		}
	}
	
	/**
	 * Does nothing if the image already has the target visibility. Fade-in makes the view visible
	 * first so the animation can be seen, and fade-out sets GONE only when the animation ends so
	 * the view stays visible while fading.
	 */
	private void fadeScrollImage(int visibility) {
		if (scrollImageView.getVisibility() == visibility)
			return;

		Animation animation = null;

		if (visibility == View.VISIBLE) {
			scrollImageView.setVisibility(View.VISIBLE);
			animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.fade_in);
		} else {
			animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.fade_out);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					scrollImageView.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
		}
		scrollImageView.startAnimation(animation);
	}
	
	@Override
	public void onBufferingUpdate(int event, boolean show) {
		// no-op
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViewer();
		
		if (PocketViewerConfiguration
				.getInstance()
				.getBoolean(
						PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL)) {
			setScreenBrightness(-1.0f);
		} else {
			float brightness = PocketViewerConfiguration.getInstance().getFloat(
					PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL);
			setScreenBrightness(brightness);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (isAutoSync) {
				initViews();
				
				scheduleHide(5000);
			} else if (isOrientationChanged) {
				closeSettingPanel();
			} else {
				toggleToolbar();
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if (musicPlayWorker != null && musicPlayWorker.isPlaying()) {
			stopOrPauseMusic(false);
		}
		
		ensureLayoutPaused();
		
		if (!isLocalOpenMode()) {
			MyLibraryData content = PocketViewerViewingContentInfo.getInstance().getLibraryData();
			
			if (content != null) {
				boolean isNotReadLibrary = (content.getReadStatus() == 0);
				
				if (cardBookLayout != null && isViewerLoaded) {
					// On the last page the book counts as finished, which both marks read status 2
					// and flags a forced sync.
					isForceSync = (pageIndex == lastPageIndex) ? true : false;
					
					content.setLastAccessDate(CurrentTimeHelper.getInstance().getCurrentMillis());
					content.setLastReadPage(currentLocation);
					
					int readPercent = 0;
					// Integer percentage: pageIndex 4 of lastPageIndex 9 gives 400 / 9 = 44. The
					// first page or a one-page book stays at 0, which also avoids dividing by
					// zero.
					if (lastPageIndex != 0 && pageIndex != 0) {
						readPercent = (pageIndex * 100) / lastPageIndex;
					}
					content.setReadPercent(readPercent);
				} else {
					isForceSync = false;
				}
				
				if (isForceSync) {
					content.setReadStatus(2);
				} else {
					content.setReadStatus(1);
				}
				
				MyLibraryList.getInstance().updateItem(content, true);
				
				// Syncs only for a book that was unread before this session, when not finishing
				// and not waiting on the unzip activity.
				if (isNotReadLibrary && !isFinishing() && !isDrmChecked) {
					requestServerSync(SyncType.RECENT_PAGE_SAVE, currentLocation);
				}
			}
		}
		
		if (cardBookLayout != null) {
			cardBookLayout.onPause();
		}
		
		if (isFinishing) {
			PreferenceHelper.getInstance().setViewerPageNumber("");
			finishViewer();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		ensureLayoutPaused();
		
		if (cardBookLayout != null) {
			cardBookLayout.onResume();
		}
	}
	
	@Override
	protected void moveToPage(String location) {
		if (cardBookLayout != null) {
			cardBookLayout.getPageIndexFromUri(location);
		}
	}
	
	@Override
	protected void onViewerReady() {
		DebugLogger.logMemoryInfo();
		
		if (!ProgressDialogHelper.isDialogShowing()) {
			ProgressDialogHelper.showWithKeyListener(this, false, volumeKeyListener);
		}
		
		if (!isLocalOpenMode()) {
			MyLibraryList.getInstance().updateField(contentId, volume, "lastAccessDate", CurrentTimeHelper.getInstance().getCurrentMillis(), true);
		}
		
		controlSlideLayout.setVisibleLoadingAnimation(View.VISIBLE);
		
		saveRecentScrap();
		
		if (cardBookLayout != null) {
			int opened = cardBookLayout.openRepository(contentPath);
			if (opened == 1 && isOrientationChanged) {
				initViews();
			}
		}
	}
	
	@Override
	protected void initContent() {
		if (!isLocalOpenMode()) {
			PocketViewerViewingContentInfo.getInstance().load(contentId, volume, loginId);
			String cachedLocation = PreferenceHelper.getInstance().getViewerPageNumber();
			
			if (!TextUtils.isEmpty(cachedLocation)) {
				currentLocation = cachedLocation;
			} else if (PocketViewerViewingContentInfo.getInstance().getRecentLocation() != null && currentLocation == null){
				currentLocation = PocketViewerViewingContentInfo.getInstance().getRecentLocation();
			}
			
			drmTypeName = PocketViewerViewingContentInfo.getInstance().getTitle();
		}
	}
	
	@Override
	protected boolean handleVolumeKey(int type) {
		if (isOrientationChanged) {
			closeSettingPanel();
			return true;
		}
		
		if (type == KeyEvent.KEYCODE_VOLUME_DOWN) {
			sendNClick(13);
			
			if (musicPlayWorker != null && musicPlayWorker.isPlaying()) {
				return false;
			}
			
			if (cardBookLayout != null) {
				cardBookLayout.getCurrentPage();
			}
		} else if (type == KeyEvent.KEYCODE_VOLUME_UP) {
			sendNClick(12);
			
			if (musicPlayWorker != null && musicPlayWorker.isPlaying()) {
				return false;
			}
			
			if (cardBookLayout != null) {
				cardBookLayout.getPageCount();
			}
		}
		
		return true;
	}
	
	/**
	 * Syncs the old location before clearing it, then returns the controls to the not-loaded state
	 * and empties the cached page preference.
	 */
	protected void resetViewingState() {
		if (!isLocalOpenMode() && isViewerLoaded && currentLocation != null) {
			requestServerSync(SyncType.RECENT_PAGE_SAVE, currentLocation);
			requestServerSync(SyncType.SCRAP_TERMINATION_INFO, 5);
		}
		
		isViewerLoaded = false;
		currentLocation = null;

		setControlsEnabled(false);
		
		progressSeekBar.setSelected(true);
		
		PreferenceHelper.getInstance().setViewerPageNumber("");
	}
	
	@Override
	protected void onViewerResume() {
		if (!isLocalOpenMode()) {
			if (isViewerLoaded) {
				PreferenceHelper.getInstance().setViewerPageNumber(currentLocation);
			}
		}
		
		if (bookmarkLayout != null && bookmarkLayout.isEnabled()) {
			PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
			boolean hasBookmark = scrapList.hasBookmarkInfo(currentLocation);
			
			if (hasBookmark) {
				showBookmarkSlide();
			} else {
				hideBookmarkSlide();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1016:
				if (resultCode == 517) {
					if (data != null) {
						String bookmarkUri = data.getStringExtra("cardbook_scrap_uri");
						if (cardBookLayout != null && !TextUtils.isEmpty(bookmarkUri)) {
							NClicks.getInstance().enqueue("cdv.bmklist", 0, 0);
							cardBookLayout.getPageIndexFromUri(bookmarkUri);
						}
					}
				}
				break;

			case 1020:
				if (resultCode == RESULT_OK) {
					isDrmChecked = false;
					if (!isLocalOpenMode() && PocketViewerConfiguration.getInstance().getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN)) {
						Rect rect = new Rect();
						Window window = getWindow(); 
						window.getDecorView().getWindowVisibleDisplayFrame(rect);                      
						
						setIntroStatusHeight(rect.top);
					}
					checkDrmContent();
				} else if (resultCode == RESULT_CANCELED) {
					showAlertDialog(2360);
				} else {
					finishViewer();
				}
				break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;

		}
	}
	
	/**
	 * Requires a loaded card and an enabled bookmark button. A scrap is removed only when one
	 * exists and the slide is visible, and added only when none exists and the slide is hidden;
	 * mismatched states do nothing. Adding is refused with dialog 301 once the count reaches
	 * ConfigConstants.getDefaultTimeout().
	 */
	private void toggleScrap() {
		if (!isViewerLoaded || bookmarkLayout == null || !bookmarkLayout.isEnabled()) {
			return;
		}
		
		PocketViewerScrapList scrapList = PocketViewerScrapList.getInstance();
		boolean hasBookmark = scrapList.hasBookmarkInfo(currentLocation);
		PocketViewerScrap scrap = scrapList.findByBookmarkInfo(currentLocation);
		
		if (hasBookmark) {
			if (bookmarkSlideLayout.isBookmarkVisible() && scrap != null) {
				hideBookmarkSlide();
				scrapList.remove(scrap);
			}
		} else {
			if (!bookmarkSlideLayout.isBookmarkVisible() && scrap == null) {
				if (PocketViewerScrapList.getInstance().getCount() >= ConfigConstants.getDefaultTimeout()) {
					showAlertDialog(301);
					return;
				}
				sendNClick(1);
				
				showBookmarkSlide();
				scrapList.addScrap(createBookmarkScrap());
			}
		}
	}
	
	/**
	 * Fields are filled as the code maps them: percent gets the zero-based pageIndex, tocIdx the
	 * one-based currentPage, location the current URI, and bookmarkUri the login id.
	 */
	private PocketViewerScrap createBookmarkScrap() {
		PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();

		builder.setContentId(contentId);
		builder.setPositionIndex(volume);
		builder.setPercent(pageIndex);
		builder.setChapterName(serviceType);
		builder.setLastUpdate(CurrentTimeHelper.getInstance().getCurrentMillis());
		builder.setLocation(currentLocation);
		builder.setBookmarkUri(loginId);
		builder.setType(ConfigConstants.ScrapType.BOOKMARK);
		builder.setStatus(ConfigConstants.EditStatus.ADD);
		builder.setTocIdx(currentPage);

		return builder.build();
	}
	
	@Override
	protected void onDialogListenersReady() {
		// Accepting the recent-page prompt adopts the server's location and reposts
		// viewerReadyRunnable so the viewer reopens there.
		popupConfirmListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				currentLocation = recentPageResult.recentPage.location;
				handler.post(viewerReadyRunnable);
				dialog.dismiss();
			}
		};
	}
	
	@Override
	protected void handleIntent(Intent intent) {
		if(intent == null) {
			return;
		}
		
		contentPath = intent.getStringExtra("file_path");
		volumeTitle = intent.getStringExtra("title");
		serviceType = intent.getStringExtra("service_type");
		contentId = intent.getIntExtra("content_Id", 0);
		volume = intent.getIntExtra("volume", 0);
		title = intent.getStringExtra("volumeName");
		openMode = intent.getIntExtra("open_mode", -1);
		
		RunBy runBy = RunBy.getEnum(intent.getStringExtra("run_by"));
		if (runBy != RunBy.UNKNOWN) {
			this.runBy = runBy;
		}
		
		serialYn = intent.getBooleanExtra("serialYn", false);
		isSyncPending = intent.getBooleanExtra("downloadAllYn", false);
		lastOrientation = intent.getIntExtra("gotoPrevious", lastOrientation);
		clickPageId = 6;
	}
	
	@Override
	protected void hideFirstRunTips() {
		if (showFirstRunTip) {
			PocketViewerConfiguration.getInstance().setBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.CARDBOOK_FIRST_RUN, false);
			firstRunTip.setVisibility(View.GONE);
			RecycleUtils.recycleView(firstRunTip);
			firstRunTip = null;
			
			showFirstRunTip = false;
		}
	}
	
}
