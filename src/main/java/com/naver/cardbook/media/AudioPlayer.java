/*
 * Keeps the play, pause or stop state of one audio element, named by audioId, inside a card page.
 * Each action notifies the CardbookListener first, then stores the new state, then calls the
 * page's changeAudioControlImage script in the WebView with the id and the state name.
 * togglePlayback switches between playing and paused, while setStatus applies a state chosen
 * elsewhere.
 */
package com.naver.cardbook.media;

import android.util.Log;
import android.webkit.WebView;

import com.naver.cardbook.api.NavigationDelegator;
import com.naver.cardbook.api.PathResolver;
import com.naver.cardbook.api.callback.CardbookListener;

public class AudioPlayer {

	private String audioId;
	private MediaStatus status;
	private CardbookListener listener;
    private WebView webView;
    private NavigationDelegator navigationDelegator;

	/**
	 * Starts in AUDIO_STOP and calls neither the listener nor the page.
	 */
	public AudioPlayer(String audioId, CardbookListener listener, WebView webView, NavigationDelegator navigationDelegator) {
		status = MediaStatus.AUDIO_STOP;
		this.audioId = audioId;
		this.listener = listener;
        this.webView = webView;
        this.navigationDelegator = navigationDelegator;
	}

	/**
	 * Takes the given state as it is, again without notifying the listener or the page; with a
	 * null status, togglePlayback does nothing.
	 */
	public AudioPlayer(String audioId, CardbookListener listener, WebView webView, NavigationDelegator navigationDelegator,
			MediaStatus status) {

		MediaStatus defaultStatus = MediaStatus.AUDIO_START;
		this.audioId = audioId;
		this.listener = listener;
        this.webView = webView;
        this.navigationDelegator = navigationDelegator;
		this.status = status;
	}

	/**
	 * Both AUDIO_STOP and AUDIO_PAUSE lead to play, so playback resumes through the same path
	 * whether it was stopped or paused.
	 */
	public void togglePlayback() {
		if (status == MediaStatus.AUDIO_STOP) {
			play();
		} else if (status == MediaStatus.AUDIO_PAUSE) {

			play();
		} else if (status == MediaStatus.AUDIO_START) {

			pause();
		}

	}

	public void setStatus(MediaStatus status) {

		// The field is set before the action runs and the action sets it again, so repeating the
		// current state still notifies the listener and calls the script again.
		this.status = status;

		if (status == MediaStatus.AUDIO_STOP) {
			stop();
		} else if (status == MediaStatus.AUDIO_PAUSE) {
			pause();
		} else if (status == MediaStatus.AUDIO_START) {
			play();
		}
	}

	public String getAudioId() {

		return audioId;
	}

	public MediaStatus getStatus() {
		return status;
	}

	public void pause() {
		Log.d("CALLBACK", "pause = ");
		// The listener is told before status changes, so a getStatus call inside the callback
		// still returns the previous state.
		listener.onAudioPause();
		status = MediaStatus.AUDIO_PAUSE;
		String loadUrl =  "javascript:changeAudioControlImage(\"" + audioId
				+ "\",\"" + status + "\");";
		webView.loadUrl(loadUrl);
	}

	public void play() {
		listener.onAudioPlay(
				PathResolver.resolveVideoUrl(audioId, navigationDelegator.getPageCount()));

		status = MediaStatus.AUDIO_START;
		String loadUrl =  "javascript:changeAudioControlImage(\"" + audioId
				+ "\",\"" + status + "\");";
		webView.loadUrl(loadUrl);
	}

	public void stop() {
		listener.onAudioStop();
		status = MediaStatus.AUDIO_STOP;
		String loadUrl =  "javascript:changeAudioControlImage(\"" + audioId
				+ "\",\"" + status + "\");";
		webView.loadUrl(loadUrl);
	}

}
