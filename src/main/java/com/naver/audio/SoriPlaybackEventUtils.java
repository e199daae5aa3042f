/*
 * Sends playback events to the app's event receiver class as broadcasts aimed at that class. Each
 * intent carries the id of the player that raised the event, and display messages and errors also
 * carry their payload as a Parcelable extra. When no receiver class is configured, each method
 * returns without sending anything.
 */
package com.naver.audio;

import android.content.Intent;
import android.os.Parcelable;

import com.naver.playback.DisplayMessage;
import com.naver.playback.IPlaybackEventReceiver;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.exception.PlaybackException;

public class SoriPlaybackEventUtils {

	public static void sendActionMessage(String fromPlayerId, String action) {
		// The receiver class comes from the Sori configuration; a null class, meaning no
		// PlaybackConfiguration or no receiver set, turns the call into a no-op.
		Class<? extends IPlaybackEventReceiver> eventService = Sori.getConfiguration().getPlaybackEventService();
		if (eventService != null) {
			Intent intent = new Intent(Sori.getContext(), eventService);
			intent.setAction(action);
			intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", fromPlayerId);
			Sori.getContext().sendBroadcast(intent);
		}
	}

	public static void sendDisplayMessage(String fromPlayerId, DisplayMessage msg) {
		Class<? extends IPlaybackEventReceiver> eventService = Sori.getConfiguration().getPlaybackEventService();
		if (eventService != null) {
			Intent intent = new Intent(Sori.getContext(), eventService);
			intent.setAction("com.naver.playback.action.ACTION_DISPLAY_MSG");
			intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", fromPlayerId);
			// The cast requires the message object to implement Parcelable; otherwise this throws
			// ClassCastException before anything is sent.
			intent.putExtra("com.naver.playback.DISPLAY_MESSAGE", (Parcelable) msg);
			Sori.getContext().sendBroadcast(intent);
		}
	}

	public static void notifyErrorEvent(String fromPlayerId, PlaybackException error) {
		// Unlike the two methods above, this reads the configuration from PlaybackSettings, so a
		// null configuration there also means nothing is sent.
		PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
		if (configuration == null) {
			return;
		}

		Class<? extends IPlaybackEventReceiver> eventService = configuration.getEventReceiverClazz();
		if (eventService == null) {
			return;
		}


		Intent intent = new Intent(Sori.getContext(), eventService);
		intent.setAction("com.naver.playback.action.ERROR");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", fromPlayerId);
		intent.putExtra("com.naver.playback.PLAYBACK_EXCEPTION", (Parcelable) error);
		Sori.getContext().sendBroadcast(intent);
	}
}
