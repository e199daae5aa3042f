/*
 * Decides from a content's DRM type whether to ask the user to update the app, and shows one
 * reusable confirm dialog when it does. The dialog is built lazily on the first show and kept in a
 * field, so later calls reuse it. Both buttons and cancel notify the optional listener, which is
 * read at click time and so may be set after the dialog exists; only the update button then opens
 * the app market page.
 */
package com.nhn.android.nbooks.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.naver.android.books.v2.urischeme.market.NaverBooksAppMarketMover;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;

public class UpdateDialogHelper {
	private static final String TYPE_DALRINEX = "DALRINEX";

	private Context context;
	private AlertDialog updateDialog;
	private OnDialogListener dialogListener;

	public UpdateDialogHelper(Context context) {
		this.context = context;
	}

	/**
	 * DRM 타입이 FASOO가 아닌 경우 업데이트 팝업을 띄운다.
	 * 
	 * @param drmType
	 * @return 팝업을 띄웠는지 여부
	 */
	public boolean checkShowPopup(String drmType) {
		boolean isShowPopup = false;
		// A null type never shows the dialog; every other value except DALRINEX does, and the
		// return value reports that decision.
		if (drmType != null) {
			isShowPopup = !TYPE_DALRINEX.equals(drmType);
		}

		if (isShowPopup) {
			showUpdateDialog();
		}

		return isShowPopup;
	}

	private void showUpdateDialog() {
		if (updateDialog == null) {
			updateDialog = createUpdateDialog();
		}
		// Skipping show while the dialog is visible keeps repeated checks from stacking show calls
		// on the same dialog.
		if (!updateDialog.isShowing()) {
			updateDialog.show();
		}
	}

	private AlertDialog createUpdateDialog() {
		AlertDialogEx.Builder alertDlgBuilder = DialogHelper
				.getAlertDialogBuilder(context);
		alertDlgBuilder.setTitle("확인");
		alertDlgBuilder
				.setMessage("해당 콘텐츠를 이용하기 위해서는\n최신 버전의 앱으로 업데이트가 필요합니다.\n지금 업데이트하시겠습니까?");
		alertDlgBuilder.setPositiveButton("업데이트",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogListener != null) {
							dialogListener.onUpdateClick();
						}

						// Runs after the listener callback, so the listener sees the click before
						// the market screen opens.
						new NaverBooksAppMarketMover(context).move();
					}
				});
		alertDlgBuilder.setNegativeButton("나중에",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogListener != null) {
							dialogListener.onLaterClick();
						}
					}
				});
		alertDlgBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (dialogListener != null) {
					dialogListener.onDialogCancel();
				}
			}
		});

		return alertDlgBuilder.create();
	}

	public void setOnDialogListener(OnDialogListener listener) {
		this.dialogListener = listener;
	}

	public static interface OnDialogListener {
		public void onUpdateClick();

		public void onLaterClick();

		public void onDialogCancel();
	}
}
