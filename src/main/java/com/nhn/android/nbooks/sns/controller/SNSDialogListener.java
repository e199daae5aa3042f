/*
 * Callbacks for the outcome of an SNS dialog: completion with returned values, an error, or a
 * cancel.
 */
package com.nhn.android.nbooks.sns.controller;

import android.os.Bundle;

import com.nhn.android.nbooks.sns.DialogError;

public interface SNSDialogListener {
	public void onComplete(Bundle values);
	public void onError(DialogError e);
	public void onCancel();
}
