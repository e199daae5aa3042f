/*
 * Lists the book's table of contents from the PocketViewerTocInfoList singleton and sends the
 * shared viewer to the entry the user taps. A tap sets the clicked flag before asking the viewer
 * to move. The viewer's load-html callbacks, registered only while the screen is resumed, show a
 * progress dialog and close the screen when loading ends. On resume, expired content for the
 * logged-in user brings up dialog 401, whose choices return a result code and finish.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.adapters.ListAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpubListAdapter;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

import java.util.ArrayList;

public class PocketViewerEpubTableOfContentsActivity extends PocketViewerBaseActivity implements PocketViewerEpubBaseActivity.ILoadHtmlListener
{
	protected TextView mBookmarkTitle;
	protected ListView mListView;
	protected ListAdapter mListAdapter;	
	protected ArrayList<PocketViewerTocInfo> mTocList;
	private PocketViewerEpubBaseActivity epv;
	/**
	 * Replaced in onCreate by the intent value, which defaults to 0; 0 leaves rotation unlocked.
	 */
	protected int mOrientation = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		epv = PocketViewerEpubBaseActivity.getInstance();
		mOrientation = getIntent().getIntExtra("orientation", 0);
		initUI();
		startAnimation();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		// -1 means there was no list whose position can be restored.
		int firstPosition = -1;

		super.onConfigurationChanged(newConfig);
		if (mListView != null)
			firstPosition = mListView.getFirstVisiblePosition();

		// initUI sets the content view again and builds a new list and adapter, so the saved row
		// is applied to the new list.
		initUI();

		if (firstPosition > -1)
			mListView.setSelection(firstPosition);
	}

    @Override
    protected void onResume() 
    {
    	super.onResume();
    	// The dialog appears only when the content is authenticated for the last login id and has
    	// expired.
    	if (PocketViewerViewingContentInfo.getInstance().isAuthentication(
				LogInHelper.getSingleton().getLastLoginId()) == true
				&& PocketViewerViewingContentInfo.getInstance().isExpired()) 
    	{
			showDialog(401);
		}
    	// Registered here and cleared in onPause, so only the visible screen receives load
    	// callbacks.
    	PocketViewerEpubBaseActivity.setLoadHtmlListener(this);
    	if (isSetClickedFlag()){
    		setClickedFlag(false);
    	}
    			
    }
    @Override
    protected void onPause() 
    {
        super.onPause();
        PocketViewerEpubBaseActivity.setLoadHtmlListener(null);
    }
	@Override
	public void onBackPressed()
	{
		// The flag blocks repeated back presses while the slide-down plays; the animation's end
		// finishes the screen.
		if (isSetClickedFlag() == false) 
		{
			setClickedFlag(true);
			final LinearLayout mainLayout = (LinearLayout)findViewById(R.id.viewer_epub_table_of_contents_layout);
			final Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
			ani.setAnimationListener(new Animation.AnimationListener() 
			{
				
				@Override
				public void onAnimationStart(Animation animation) 
				{
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) 
				{
				}
				
				@Override
				public void onAnimationEnd(Animation animation) 
				{
					forcedTermination();
				}
			});
			mainLayout.startAnimation(ani);
		}
	}

	@Override
	protected void onDestroy() 
    {
        // The thumbnail cache is cleared only when the activity is really finishing.
        if (isFinishing()) 
        {
        	PocketViewerThumbnailCache.clear( this );
        }
        super.onDestroy();
    }
	@Override
	public void onLoadHtmlStart() 
	{
		// The flag is set only by an entry tap, so the progress dialog appears only for loads
		// started from this screen.
		if (isSetClickedFlag()) 
		{
			ProgressDialogHelper.show(this, false);
		}
	}
	@Override
	public void onLoadHtmlEnd() 
	{
		if (isSetClickedFlag()) 
		{
			// When the load ends, the dialog is closed and the screen finishes.
			ProgressDialogHelper.dismiss();
			forcedTermination();
		}
	}
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		switch (id) 
		{
			case 401:
				dialog = getExpiredDialog();
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	protected void initListView()
	{
		mListView = (ListView)findViewById(R.id.viewerTableofContentView);
		mListView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
	}
	private void initUI()
	{
		if (mOrientation != 0) 
		{
			LockScreenRotation.lockScreenRotation(this, mOrientation);
		}
		setContentView(getViewLayoutId());
		mBookmarkTitle = (TextView) findViewById(R.id.viewerBookmarkTitle);
		findViewById(R.id.btn_right_text).setVisibility(View.GONE);
		findViewById(R.id.refreshBtn).setVisibility(View.GONE);
		mBookmarkTitle.setText(R.string.viewer_bookmark_list_text);
		initListView();
		setListAdapter();		
	}

	private void startAnimation()
	{
		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.viewer_epub_table_of_contents_layout);
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		mainLayout.startAnimation(ani);
	}

	private int getViewLayoutId()
	{
		return R.layout.viewer_epub_table_of_contents;
	}
	
	private void setListAdapter()
	{
		mListAdapter = new PocketViewerEpubListAdapter(this);
		mTocList = PocketViewerTocInfoList.getInstance().getTocInfo();
		mListAdapter.setList(mTocList);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// A position beyond the list's size is ignored.
				if( mTocList != null && mTocList.size() > position )
				{
					PocketViewerTocInfo info = mTocList.get( position );
					if (epv != null) 
					{
						// The flag is set before moveToHref, so load callbacks started by the move
						// are recognized as coming from this tap.
						setClickedFlag(true);
						epv.moveToHref(info.mTocUri);
					}
				}
			}
	    });
		mListAdapter.notifyDataSetChanged();
	}

	/**
	 * Sets the result code and finishes at once, without an animation.
	 */
	private void setRequestedResult(int resultCode)
	{	
		setResult(resultCode);
		forcedTermination();
	}

	private Dialog getExpiredDialog()
	{
		Dialog dialog = DialogHelper.createContentExpired(this, new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) 
            {
            	// The first button returns 502, while the second button and cancelling both return
            	// 501.
            	setRequestedResult(502);
            }
        }, new DialogInterface.OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) 
            {
            	setRequestedResult(501);
            }
        }, new DialogInterface.OnCancelListener() 
        {
			@Override
			public void onCancel(DialogInterface dialog) 
			{
				setRequestedResult(501);
			}
		});
		
		return dialog;
	}

	@Override
	public void forcedTermination() 
	{
		// Clears the flag, recycles the list's views and drops the viewer reference before
		// finishing.
		if (isSetClickedFlag() ) 
		{
			setClickedFlag( false );
		}
		if(mListView!=null){
			RecycleUtils.recursiveRecycle( mListView );
			mListView = null;
		}
		epv = null;
		finish();
	}
}
