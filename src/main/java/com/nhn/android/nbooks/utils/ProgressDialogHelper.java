/*
 * Reference-counts requests for one shared progress dialog. Each show call increments
 * requestCount, and a Dialog is built and shown only while none is marked as shown. Each dismiss
 * call decrements the count, and only the call that brings it to zero closes the dialog. A second
 * dialog for sync progress keeps its own count and flag; when it first appears it closes the
 * normal dialog by calling dismiss once per pending request. Every show therefore needs a matching
 * dismiss, and every entry point does nothing in unit-test builds.
 */
package com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksBuild;

public class ProgressDialogHelper {
	
	private static final String TAG = "ProgressDialogHelper";
	private static final String NO_MSG = null;
	/**
	 * This null serves as a sentinel; show compares against it to decide whether to install a key
	 * listener.
	 */
	private static final DialogInterface.OnKeyListener NO_KEY_LISTENER = null;
	private static final boolean ALLOW_CANCELLABLE = true;
	
	/**
	 * The default cancel listener sends a back-key cancel through dismiss(). The cancel closes the
	 * dialog for every pending show, so the request count is cleared first.
	 */
	private static final DialogInterface.OnCancelListener DISMISS_CANCEL_LISTENER = 
		new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				synchronized (ProgressDialogHelper.class) {
					requestCount = 0;
				}
				ProgressDialogHelper.dismiss();
			}
	};
	
	/**
	 * The dialog currently built by show or showTransparent, or null when dismiss has cleared it.
	 */
	private static Dialog progress;
	private static Dialog syncProgress;
	/**
	 * True once a show succeeded; it is reset when the count reaches zero or when show throws.
	 */
	private static boolean isRequested = false;
	private static boolean isSyncRequested = false;
	/**
	 * The number of show calls not yet matched by dismiss, read and changed under the class lock
	 * in the synchronized helpers.
	 */
	private static int requestCount = 0;
	private static int syncRequestCount = 0;
	
	/**
	 * The count is zeroed before dismiss so the decrement lands at -1, which is clamped back to 0,
	 * and the dialog closes however many shows were pending. For example, a count of 3 becomes 0,
	 * then -1, then 0, and the dialog is closed.
	 */
	public static void destroy() {
		if(!NaverBooksBuild.isUnitTest) {
			requestCount = 0;
			dismiss();
			progress = null;
			isRequested = false;
			requestCount = 0;			
		}
	}

	/**
	 * The message is set only when non-empty; otherwise the layout's own text stays.
	 */
	private static Dialog getProgressDialog(Activity activity, String msg) {
		View dialogLayout = activity.getLayoutInflater().inflate(R.layout.progress_layout, null);
		Dialog progress = new Dialog(activity);
		progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progress.getWindow().setBackgroundDrawableResource(R.drawable.transparent_img);
		if(!TextUtils.isEmpty(msg)) {
			((TextView) dialogLayout.findViewById(R.id.progress_text)).setText(msg);
		}
		progress.setContentView(dialogLayout);
		return progress;
	}
	
	/**
	 * This themed variant leaves the window title feature at the theme's setting.
	 */
	private static Dialog getProgressDialog(Activity activity, String msg, int theme) {
		View dialogLayout = activity.getLayoutInflater().inflate(R.layout.progress_layout, null);
		Dialog progress = new Dialog(activity, theme);
		progress.getWindow().setBackgroundDrawableResource(R.drawable.transparent_img);
		if(!TextUtils.isEmpty(msg)) {
			((TextView) dialogLayout.findViewById(R.id.progress_text)).setText(msg);
		}
		progress.setContentView(dialogLayout);
		return progress;
	}
	
	public static void show(Activity activity, boolean isCancelable) {
		show(activity, NO_MSG, isCancelable, DISMISS_CANCEL_LISTENER, NO_KEY_LISTENER);
	}
	
	public static void show(Activity activity, boolean isCancelable, DialogInterface.OnKeyListener keyListener) {
		show(activity, NO_MSG, isCancelable, DISMISS_CANCEL_LISTENER, keyListener);
	}
	
	public static void show(Activity activity) {
		show(activity, NO_MSG, ALLOW_CANCELLABLE, DISMISS_CANCEL_LISTENER, NO_KEY_LISTENER);
	}
	
	public static void show(Activity activity, String msg) {
		show(activity, msg, ALLOW_CANCELLABLE, DISMISS_CANCEL_LISTENER, NO_KEY_LISTENER);
	}
	
	public static void show(Activity activity, DialogInterface.OnCancelListener listener) {
		show(activity, NO_MSG, ALLOW_CANCELLABLE, listener, NO_KEY_LISTENER);
	}
	
	public static void show(Activity activity, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnKeyListener keyListener) {
		show(activity, NO_MSG, ALLOW_CANCELLABLE, cancelListener, keyListener);
	}
	
	public static void show(Activity activity, String msg, 
	      boolean isCancellable, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnKeyListener keyListener) {
		
		if(NaverBooksBuild.isUnitTest || activity == null || activity.getWindow() == null) {
			return;
		}
		
		// The count rises on every call, even when a dialog is already up. For example, show,
		// show, dismiss leaves the count at 1 and keeps the dialog open.
		if(increaseAndShouldShow()) {
			progress = getProgressDialog(activity, msg);
			progress.setCancelable(isCancellable);
			progress.setOnCancelListener(cancelListener);
			
			if(keyListener != NO_KEY_LISTENER) {
				progress.setOnKeyListener(keyListener);
			}
			
			try { 
				progress.show();
				markRequestedAs(true);
			} catch(Exception e) {
				markRequestedAs(false);
				String message = e.getMessage();
				if(e == null || TextUtils.isEmpty(message)) {
					message = "Exception-show()!";
				}
				DebugLogger.e(TAG, message);
			}
		}
		
	}

	public static void showTransparent(Activity activity, boolean isCancelable, DialogInterface.OnKeyListener keyListener) {
		
		if(NaverBooksBuild.isUnitTest || activity == null || activity.getWindow() == null) {
			return;
		}
		
		if(increaseAndShouldShow()) {
			try { 
				progress = getProgressDialog(activity, NO_MSG, R.style.progressDialog);				
				progress.setCancelable(isCancelable);				
				progress.setOnKeyListener(keyListener);				
				progress.show();
				markRequestedAs(true);
			} catch(Exception e) {
				markRequestedAs(false);
				String message = e.getMessage();
				if(e == null || TextUtils.isEmpty(message)) {
					message = "Exception-show()!";
				}
				DebugLogger.e(TAG, message);
			}
		}
		
	}

	public static void dismiss() {
		if(NaverBooksBuild.isUnitTest) {
			return;
		}
		
		// When the count is already 0, this drops it to -1, clamps it, and still closes the
		// dialog, so extra dismiss calls close rather than fail.
		if(decreaseAndShouldDismiss()) {
			try {
				if (progress != null && progress.isShowing()) {
					progress.dismiss();
				}
				// The field is cleared even when the dialog was not showing.
				progress = null;
			} catch (Exception e) {
				String message = e.getMessage();
				if(e == null || TextUtils.isEmpty(message)) {
					message = "Exception-dismiss()!";
				}
				DebugLogger.e(TAG, message);
			}			
		}
	}
	
	/**
	 * This uses the same class lock as the cancel listener's reset.
	 */
	private static synchronized boolean increaseAndShouldShow(){
		requestCount++;
		return !isRequested;
	}
	
	private static synchronized void markRequestedAs(boolean requested) {
		isRequested = requested;
	}
	
	private static synchronized boolean decreaseAndShouldDismiss(){
		requestCount--;
		
		if(requestCount <= 0){
			requestCount = 0;
			isRequested = false;
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Unlike the normal dialog, syncRequestCount and isSyncRequested change without the class
	 * lock.
	 */
	public static void showSyncProgress(Activity activity) {
		if(NaverBooksBuild.isUnitTest || activity == null || activity.getWindow() == null) {
			return;
		}
		
		syncRequestCount++;
		if(!isSyncRequested) {
			if(isRequested) {
				// The count is copied first because each dismiss lowers requestCount. With 2
				// pending requests, two dismiss calls bring the count to 0 and close the normal
				// dialog.
				for(int i = 0, refcount = requestCount; i < refcount; i++) {
					dismiss();
				}
			}
			try { 
				syncProgress = getMylibraryProgressDialog(activity, NO_MSG, R.style.progressDialog);
				syncProgress.show();
				isSyncRequested = true;
			} catch(Exception e) {
				isSyncRequested = false;
				String message = e.getMessage();
				if(e == null || TextUtils.isEmpty(message)) {
					message = "Exception-show()!";
				}
				DebugLogger.e(TAG, message);
			} 
		}
	}
	
	/**
	 * Same as the themed builder, but it uses the library layout and requests no title.
	 */
	private static Dialog getMylibraryProgressDialog(Activity activity, String msg, int theme) {
		View dialogLayout = activity.getLayoutInflater().inflate(R.layout.mylibrary_progress_layout, null);
		Dialog progress = new Dialog(activity, theme);
		progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progress.getWindow().setBackgroundDrawableResource(R.drawable.transparent_img);
		if(!TextUtils.isEmpty(msg)) {
			((TextView) dialogLayout.findViewById(R.id.progress_text)).setText(msg);
		}
		progress.setContentView(dialogLayout);
		return progress;
	}
	
	public static void syncDismiss() {
		if(NaverBooksBuild.isUnitTest) {
			return;
		}
		
		syncRequestCount--;
		// This clamps like dismiss, but syncProgress is set to null only when it was showing.
		if(syncRequestCount <= 0) {
			syncRequestCount = 0;
			isSyncRequested = false;
			try {
				if (syncProgress != null && syncProgress.isShowing()) {
					syncProgress.dismiss(); 
					syncProgress = null;
				}
			} catch (Exception e) {
				String message = e.getMessage();
				if(e == null || TextUtils.isEmpty(message)) {
					message = "Exception-syncDismiss()!";
				}
				DebugLogger.e(TAG, message);
			}
		}
	}
	
	/**
	 * Both loops take a snapshot of the count before draining it. The dismiss helpers take the
	 * class lock again, which works because Java monitors are reentrant.
	 */
	public static synchronized void finish(){
		for(int i = 0, refcount = requestCount; i < refcount; i++) {
			dismiss();
		}
		for(int i = 0, refcount = syncRequestCount; i < refcount; i++) {
			syncDismiss();
		}
	}
	
	/**
	 * This reports only the normal dialog; isSyncShowing covers the sync one.
	 */
	public static boolean isShowing() {
		return (progress != null) ? progress.isShowing() : false;
	}
	
	public static boolean isSyncShowing() {
		return (syncProgress != null) ? syncProgress.isShowing() : false;
	}
	
}
