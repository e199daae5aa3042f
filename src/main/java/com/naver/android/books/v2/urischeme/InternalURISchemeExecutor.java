/*
 * Runs an in-app URI scheme. It checks the version query parameter, picks a handler from the URI
 * host, and launches the matching screen. Each handler returns whether it started anything, and
 * false falls through to a generic query-parameter toast. Version and host problems arrive as
 * exceptions, which execute turns into their own toast or dialog, so each call ends in a launch,
 * one toast or one dialog. runBy is passed on to category screens, and the context is cast to an
 * Activity only in the main-screen fallback.
 */
package com.naver.android.books.v2.urischeme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.android.books.v2.dialog.AlertDialogFactory;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.urischeme.exception.NotYetSupportedSchemeException;
import com.naver.android.books.v2.urischeme.exception.SchemeVersionNotFoundException;
import com.naver.android.books.v2.urischeme.exception.UnkownHostException;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.favorite.activities.FavoriteActivity;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

public class InternalURISchemeExecutor implements URISchemeExecutable {

	private Uri urlScheme;
	private Context context;

	private RunBy runBy;

	public InternalURISchemeExecutor(Context context, Uri urlScheme, RunBy runBy) {
		this.context = context;
		this.urlScheme = urlScheme;
		this.runBy = runBy;
	}

	@Override
	public void execute() {
		boolean isSuccess = false;

		// URI scheme version 지원 여부 판별
		URISchemeVersionChecker schemeVersionChecker = new URISchemeVersionChecker(urlScheme);
		// check() either returns true or throws, so the switch runs whenever no exception escapes.
		try {
			if (schemeVersionChecker.check()) {
				// getPageName throws before any handler runs if the host is empty or unknown.
				// Recognized names without a case here, such as viewer or coupon, fall to default
				// and end in the query-parameter toast.
				switch (getPageName()) {
					case onlineStore:
						isSuccess = executeOnlineStoreScheme();
						break;
					case titleEnd:
						isSuccess = executeTitleEndScheme();
						break;
					case favorite:
						isSuccess = executeFavoriteSchmeme();
						break;
					default:
						break;
				}
			}

			// 성공하면 iScheme를 종료
			if (isSuccess == true) {
				return;
			}
		} catch (SchemeVersionNotFoundException e) {
			Toast.makeText(context, "URL Scheme error. version query parameter error.",
					Toast.LENGTH_SHORT).show();
			return;
		} catch (NotYetSupportedSchemeException e) {
			// Shown when the URI's version is higher than CURRENT_SUPPORT_VERSION.
			new AlertDialogFactory(context).getDialog(801).show();
			return;
		} catch (UnkownHostException e) {
			Toast.makeText(context, "URL Scheme error. check the host string.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Host string는 이상없지만 query parameter error가 있는 경우
		Toast.makeText(context, "URL Scheme error. check the query parameters.", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Maps the URI host to a page name. An empty host and a name that valueOfString cannot map
	 * both become UnkownHostException.
	 */
	private URISchemePageName getPageName() throws UnkownHostException {
		String pageNameString = urlScheme.getHost();
		if (TextUtils.isEmpty(pageNameString)) {
			throw new UnkownHostException();
		} else {
			URISchemePageName pageName = URISchemePageName.valueOfString(pageNameString);
			// 알 수 없는 page name도 host error로 처리한다.
			if (pageName == null) {
				throw new UnkownHostException();
			}
			return pageName;
		}
	}

	private boolean executeFavoriteSchmeme() {
		Intent intent = new Intent(context, FavoriteActivity.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing FavoriteActivity in the task and
		// drops the activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("run_by", RunBy.URI_SCHEME_ACTIVITY.toString());
		context.startActivity(intent);
		// Reports success without checking any query parameter.
		return true;
	}

	/**
	 * 작품 상세 scheme 실행
	 */
	private boolean executeTitleEndScheme() {
		boolean executed = false;

		// "1" or the text "true", in any case, counts as adult content; "Y" reads as false.
		boolean adultContentYn = URIStringUtil.getQueryParameterIntBoolean(urlScheme,
				URISchemeConstants.PARAM_ADULT_CONTENT_YN);
		int contentId = URIStringUtil.getQueryParameterInt(urlScheme,
				URISchemeConstants.PARAM_CONTENTID);
		// -1 is what getQueryParameterInt returns for a missing or non-numeric contentId, and it
		// makes this handler report failure.
		if (contentId != -1) {
			// volumeNo is optional: when it is absent, -1 is passed on as the selected volume.
			int selectedVolume = URIStringUtil.getQueryParameterInt(urlScheme,
					URISchemeConstants.PARAM_VOLUMENO);

			NaverBooksServiceType naverBooksServiceType = URIStringUtil
					.getServiceType(urlScheme);
			// A missing or unknown serviceType also gives false, so contentId=5 without
			// serviceType ends in the query-parameter toast.
			if (naverBooksServiceType != null) {
				if (adultContentYn == true) {
					TitleEndActivity.runTitleEndActivityWithSelfAuth(context, contentId,
							naverBooksServiceType.toString(), selectedVolume, 19,
							ContentsTypeCode.CONTENTS);
				} else {
					TitleEndActivity.runTitleEndActivityWithoutSelfAuth(context,
							contentId, naverBooksServiceType.toString(), selectedVolume,
							ContentsTypeCode.CONTENTS);
				}
				executed = true;
			}
		}
		return executed;
	}

	/**
	 * 투데이, 이벤트 scheme 실행
	 */
	private boolean executeOnlineStoreScheme() throws NotYetSupportedSchemeException {
		boolean executed = false;

		// All four values are read up front, although each branch uses only some of them.
		// serviceType may be null and is passed on as it is.
		UriSchemeActivity.OnlineStoreGroupType groupType = URIStringUtil.getGroupType(urlScheme);
		NaverBooksServiceType serviceType = URIStringUtil.getServiceType(urlScheme);
		OnlineStoreCategoryDetailType onlineStoreCategoryDetailType = URIStringUtil
				.getEventTypeCode(urlScheme);
		int collectionSequence = URIStringUtil.getQueryParameterInt(urlScheme,
				URISchemeConstants.PARAM_COLLECTION_SEQUENCE);

		// Without a recognizable groupType, nothing launches and the handler returns false.
		if (groupType != null) {
			switch (groupType) {
				case COLLECTION:
					// Only PACKAGE_EVENT is kept. Any other event type code, or a missing one, is
					// treated as EVENT.
					if (onlineStoreCategoryDetailType == OnlineStoreCategoryDetailType.PACKAGE_EVENT) {
						// A missing or non-numeric collectionSequence reaches the screen as the
						// string "-1".
						CategoryDetailActivity.runCategoryDetailActivity(context, serviceType, "",
								OnlineStoreCategoryDetailType.PACKAGE_EVENT,
								String.valueOf(collectionSequence), runBy);
					} else {
						CategoryDetailActivity.runCategoryDetailActivity(context, serviceType, "",
								OnlineStoreCategoryDetailType.EVENT,
								String.valueOf(collectionSequence), runBy);
					}
					executed = true;
					break;

				case CATEGORY:
					// genreNo is passed on raw and is null when the parameter is absent.
					String genreNo = urlScheme.getQueryParameter(URISchemeConstants.PARAM_GENRE_NO);
					CategoryDetailActivity.runCategoryDetailActivity(context, serviceType, "",
							OnlineStoreCategoryDetailType.GENRENO, genreNo, runBy);
					executed = true;
					break;

				case SPECIAL:
					// groupCode is read directly here rather than through
					// URIStringUtil.getGroupCode, so an empty value stays empty instead of
					// becoming null.
					String groupCode = urlScheme.getQueryParameter(URISchemeConstants.PARAM_GROUPCODE);
					CategoryDetailActivity.runCategoryDetailActivity(context, serviceType, "",
							OnlineStoreCategoryDetailType.SPECIAL, groupCode, runBy);
					executed = true;
					break;

				// 그 외의 group type은 Main화면으로 이동
				default:
					// Other group types reopen the main screen with the whole URI as intent data
					// and then finish the current activity. The Activity cast requires this
					// executor to be built with an Activity context.
					Intent intent = new Intent(context, MainActionBarActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("tabName", 0);
					intent.setData(urlScheme);
					context.startActivity(intent);
					((Activity) context).finish();
					executed = true;
					break;
			}
		}
		return executed;
	}
}
