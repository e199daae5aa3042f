/*
 * Triggers library synchronisation with the server through MyLibraryServerSyncService. Each
 * request builds a URL from the sync-list endpoint and the last saved update time. If the service
 * does not exist yet, the URL is queued and the service started once; when the service reports
 * onStarted, the queued URLs are sent to it. Once the service exists, URLs go to it directly. Sync
 * listeners go on the service's static list, and onDestroyed drops this singleton so the next
 * getInstance builds a fresh controller.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.ServerAPIConstants;

import java.util.ArrayList;

public class MyLibraryServerSyncController implements MyLibraryServerSyncService.IMyLibraryServerSyncServiceListener
{
	private static final String TAG = MyLibraryServerSyncController.class.getSimpleName();

	private static MyLibraryServerSyncController instance = null;
	private MyLibraryServerSyncService service;
	private ArrayList<String> urlList = null;
	/**
	 * Set by startService so repeated requests made before the service exists only queue URLs
	 * instead of starting it again; nothing on this instance clears it.
	 */
	private boolean requestStartService;

	public static MyLibraryServerSyncController getInstance()
	{
		if (instance == null)
		{
			instance = new MyLibraryServerSyncController();
		}

		return instance;
	}

	public void addServerSyncListener(IMyLibraryServerSyncListener listener)
	{
		if (listener != null)
		{
			MyLibraryServerSyncService.addDownloadListener(listener);
		}
	}

	public void removeServerSyncListener(IMyLibraryServerSyncListener listener)
	{
		if (listener != null)
		{
			MyLibraryServerSyncService.removeDownloadListener(listener);
		}
	}

	public void requestServerSync()
	{
		String url = makeSyncUrl();

		if (MyLibraryServerSyncService.getInstance() == null) // 서비스가 아직 생성되지 않은 경우
		{
			addSyncUrl(url);

			if (requestStartService == false)
			{
				startService();
			}
		}
		else
		{
			// Caches the service on first use; if it still reads null, the request is dropped
			// without queueing.
			if (service == null)
			{
				service = MyLibraryServerSyncService.getInstance();

				if (service == null)
				{
					return;
				}
			}

			service.requestServerSync(url);
		}
	}

	@Override
	public void onStarted()
	{
		if (urlList != null)
		{
			// 기존에 요청된 URL이 있으면 추가로 요청한다.
			for (String url : urlList)
			{
				requestServerSync(url);
			}

			// Cleared after sending so a later onStarted does not resend the same URLs.
			urlList.clear();
		}
	}

	@Override
	public void onDestroyed()
	{
		if (instance != null)
		{
			// A new controller created after this starts with requestStartService false, so the
			// service can be started again.
			instance = null;
		}
	}

	private void requestServerSync(String strUrl)
	{
		if (TextUtils.isEmpty(strUrl))
		{
			return;
		}

		if (service == null)
		{
			service = MyLibraryServerSyncService.getInstance();

			if (service == null)
			{
				return;
			}
		}

		service.requestServerSync(strUrl);
	}

	private void startService()
	{
		requestStartService = true;
		MyLibraryServerSyncService.setServiceListener(this);

		Context context = NaverBooksApplication.getContext();
		Intent intent = new Intent(context, MyLibraryServerSyncService.class);
		context.startService(intent);
	}

	private void addSyncUrl(String url)
	{
		if (url != null)
		{
			if (urlList == null)
			{
				urlList = new ArrayList<String>();
			}

			// Locks on the list itself, but the null check and creation above happen outside the
			// lock.
			synchronized (urlList)
			{
				urlList.add(url);
			}
		}
	}

	private String makeSyncUrl()
	{
		StringBuilder sb = new StringBuilder();

		// baseUrl
		String baseUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.myLibraryVolumeSyncList);
		sb.append(baseUrl);

		// compress
		sb.append("?compress=true");

		// lastUpdate
		String lastUpdate = PreferenceHelper.getInstance().getLibrarySyncLastUpdate();
		// For a stored lastUpdate of X the result is base?compress=true&lastUpdate=X, with X
		// inserted unencoded; an empty or null value leaves only the compress parameter.
		if (!TextUtils.isEmpty(lastUpdate))
		{
			sb.append("&" + String.format("lastUpdate=%s", lastUpdate));
		}

		return sb.toString();
	}

	public interface IMyLibraryServerSyncListener
	{
		public void onSyncFailed();

		public void onSyncCompleted(boolean isCategorySync);
	}
}
