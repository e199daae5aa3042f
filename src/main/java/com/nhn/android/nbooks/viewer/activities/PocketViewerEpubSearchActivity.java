/*
 * Runs a full-text search over the open epub book and lets the user jump to a hit. The launching
 * intent supplies a pattern, a service type and an orientation, and the screen searches at once if
 * a pattern was given. Searching is handed to the shared viewer from getInstance, which reports
 * back through the listener registered in onCreate. Hits live in the PocketViewerSearchList
 * singleton, whose stored pattern lets a repeat request reuse them. isSearching allows one search
 * at a time, and every exit plays the slide-down animation, whose end calls forcedTermination to
 * unregister the listener and finish.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.nclicks.ViewerSearchNClicks;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerSearchResultListView;
import com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

public class PocketViewerEpubSearchActivity extends PocketViewerBaseActivity 
													implements PocketViewerEpubBaseActivity.IEpubSearchListener,
																PocketViewerSearchResultListView.ISearchItemClickListener,
																PocketViewerSearchResultListView.INaverSearchClickListener  
{	
	private static final String TAG = "PocketviewerEpubSearchActivity";

	// Main
	private PocketViewerEpubBaseActivity epv;
	/**
	 * Holds either the searching layout or the result list; showInputStringTextView swaps the
	 * whole stack with the prompt layout.
	 */
	private ViewStackLayout viewStackLayout;
	private LinearLayout mainLayout;
	private LinearLayout searchingLayout;
	private PocketViewerSearchResultListView searchResultView;

	// Search
	private EditText editText;
	private ImageButton searchButton;
	/**
	 * Rebuilt by each initUI call and played when back is pressed while no search is running.
	 */
	private Animation aniEndSearchActivity = null;
	private SoftKeypadManager softKeypadManager;
	/**
	 * Set in onPause and consumed once by the next onResume to restore the keypad.
	 */
	private boolean bPaused = false;
	/**
	 * Starts as the intent's text and is replaced by the edit box text on a configuration change;
	 * the slide-in animation opens the keypad only when it is empty.
	 */
	private String pattern;
	private ImageView btnDelSearchText;
	/**
	 * Alpha runs from 0 to 255, so the disabled value 76 dims the button to about 30 percent (76 /
	 * 255).
	 */
	private final static int ALPHA_MAX = 255;
	private final static int ALPHA_DISABLE = 76;
	private String searchText;
	/**
	 * Set when the result list's Naver search is clicked; the next onResume resumes the viewer
	 * timer and clears it.
	 */
	private boolean webViewLaunched = false;
	private boolean isSearching = false;		// prevent search twice while searching.
	private String serviceType;
	/**
	 * Zero leaves rotation free; any other value is passed to LockScreenRotation in initUI.
	 */
	private int orientation = 0;



    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// epv must be set before initUI, because initUI hands it to the result list and may start
		// a search at once.
		epv = PocketViewerEpubBaseActivity.getInstance();
		PocketViewerEpubBaseActivity.setEpubSearchListener(this);
		
		// get search pattern from previous activity
		Intent intent = getIntent();
		pattern = intent.getStringExtra("search_pattern");
		serviceType = intent.getStringExtra("service_type");
		orientation = intent.getIntExtra("orientation", 0);

		initUI();
		startAnimation();
	}

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        // -1 means there was no list whose scroll position can be restored.
        int firstPosition = -1;

        super.onConfigurationChanged(newConfig);
        if (searchResultView != null)
            firstPosition = searchResultView.getFirstVisiblePosition();

        // The current text is kept so the rebuilt screen refills the box; if it equals the stored
        // pattern, startSearch shows the stored hits instead of searching again.
        pattern = getSearchText();
        initUI();

        // initUI created a new result list, so the old first visible row is applied to it.
        if (firstPosition > -1)
            searchResultView.setSelection(firstPosition);
    }

    @Override
	protected void onPause() 
	{
		bPaused = true;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onPause();
	}

	@Override
	protected void onDestroy() 
	{		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// During a search, back only stops it and the screen stays; the clicked flag stops a
		// second back from restarting the slide-out.
		if (isSearching) 
		{
			// if Searching, stop search and remain search activity.
			epv.stopSearch();
		}
		else if (!isSetClickedFlag())
		{
			setClickedFlag(true);
			setResult(RESULT_CANCELED);		

			mainLayout.startAnimation(aniEndSearchActivity);
		}
	}
	
	@Override
	protected void onResume() 
	{
		if (bPaused) 
		{
			// Puts the keypad back in the state the manager recorded before the pause.
			if (softKeypadManager.isKeypadShow()) 
			{
				softKeypadManager.showKeypad();
			}
			else
			{
				softKeypadManager.hideKeypad();
			}
			bPaused = false;
		}
		
		// Cleared so back and item taps work again after returning to this screen.
		if (isSetClickedFlag()) 
		{
			setClickedFlag(false);
		}
		
		if ( webViewLaunched ) 
		{
			if (epv != null) {
				epv.resumeTimer();
			}
			webViewLaunched = false;
			searchResultView.setClickedFlag(false);
		}
	
		super.onResume();
	}

	@Override
	public void onSearchStart() 
	{
		// do nothing.
	}
		
	@Override
	public void onSearchEnd() 
	{
		// if isSearching is true, search is ended while search activity is running.
		if (isSearching) 
		{
			PocketViewerSearchList slist = PocketViewerSearchList.getInstance();			
			isSearching = false;
			if (slist.isExceededMaximum()) 
			{
				Toast toast = Toast.makeText(this, getResources().getString(R.string.viewer_search_result_exceeded_maximum), Toast.LENGTH_LONG);
				toast.show();
			}

			showInputStringTextView(false);
			showSearchResult();
			searchResultView.update();	
		}
		else 
		{
			PocketViewerSearchList.getInstance().removeAll();
		}
	}

	@Override
	public void onSearchCancelled()
	{
		isSearching = false;
		// Clearing the stored pattern stops the next request for the same text from being taken as
		// a repeat and skipped.
		PocketViewerSearchList.getInstance().setPattern("");
		showInputStringTextView(true);
	}
	
	// implements
	@Override
	public void onSearchItemClicked(String bookmarkUri, int tocIndex, int position) 
	{	
		if (epv != null) 
		{
			softKeypadManager.hideKeypad();

			// The trimmed text is sent along with the hit's location; result code 511 goes back to
			// the caller, and a new slide-out animation finishes the screen.
			epv.moveToSearchResult(bookmarkUri, getSearchText(), tocIndex, position);

			setClickedFlag(true);
			setResult(511);
			mainLayout.startAnimation(getTerminationAnimation());
		}
	}

	@Override
	public void onNaverSearchClicked()
	{
		webViewLaunched = true; 
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		// Only the menu key gets extra handling (hiding the keypad); every key, back included,
		// still goes to the superclass.
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) 
		{
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) 
			{
				softKeypadManager.hideKeypad();
			}			
		} 
		
		return super.dispatchKeyEvent(event);
	}
	
	public void onSearchBtnClick(View v)
	{
		ViewerSearchNClicks.search(serviceType);
		startSearch();
	}

	public void onClickEmptyLayout(final View view)
	{
		softKeypadManager.hideKeypad();
	}

	public void onClickSearchInputStringLayout(final View view)
	{
        softKeypadManager.hideKeypad();
	}

	/**
	 * Returns false for blank text or while a search is running, and true otherwise, even when
	 * stored hits are only shown again; the key listener uses this to decide whether Enter is
	 * consumed.
	 */
	private boolean startSearch() 
	{
		boolean bResult = true;
		if (isPossibleSearch()) 
		{
			if (isSearching) 
			{
				DebugLogger.w(TAG, "Search button already clicked");
				return false;
			}
			isSearching = true;
			
			softKeypadManager.hideKeypad();
			String strCurrentString = getSearchText();
			
			// Comparing with the singleton's pattern means text that is unchanged, such as after a
			// rotation, reuses the existing hits.
			String oldPattern = PocketViewerSearchList.getInstance().getPattern();
			
			// input pattern == old pattern -> do not search
			if (TextUtils.equals(strCurrentString, oldPattern)) 
			{
				onSearchEnd();
			} 
			else if (TextUtils.isEmpty(strCurrentString) == false) 
			{
				showInputStringTextView(false);
				showSearchingLayout();
				
				// The pattern is stored before the search starts, so a later identical request
				// counts as a repeat.
				PocketViewerSearchList.getInstance().setPattern(strCurrentString);
				if (epv != null) 
				{
					epv.search(strCurrentString, 1001);
				}
			}
			
		}
		else 
		{
			bResult  = false;
		} 
		
		return bResult;
	}
    /**
     * Dims and disables the search button and also turns the result list's Naver search button on
     * or off; searchResultView must already exist.
     */
    private void setSearchButtonEnable(boolean isEnable)
    {             
        if (searchButton != null)
        {
			if (isEnable == true) 
			{
				searchButton.setAlpha(ALPHA_MAX);
			}
			else
			{
				searchButton.setAlpha(ALPHA_DISABLE);
			}
			
            searchButton.setEnabled(isEnable);            
            searchResultView.setNaverSearchBtnEnabled(isEnable);
        }
    }
	
	/**
	 * Called from onCreate and again on every configuration change; each call replaces the content
	 * view and creates a new keypad manager, result list and listener set.
	 */
	private void initUI()
	{
		if (orientation != 0) 
		{
			LockScreenRotation.lockScreenRotation(this, orientation);
		}

		setContentView(R.layout.viewer_search_layout);

		// Inflated without a parent; showSearchingLayout pushes it into the stack only while a
		// search runs.
		searchingLayout = (LinearLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viewer_searching_layout, null);
		mainLayout = (LinearLayout)findViewById(R.id.main_search_layout);
		viewStackLayout = (ViewStackLayout)findViewById(R.id.viewstacklayout);

		editText = (EditText) findViewById(R.id.edittext_search);
		int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		editText.setInputType(inputType);
		softKeypadManager = new SoftKeypadManager(this, editText);
		
		btnDelSearchText = (ImageView) findViewById(R.id.imageview_deleteallbtn);
		btnDelSearchText.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(final View v) 
			{
				ViewerSearchNClicks.editTextDelete(serviceType);
				editText.setText("");
				softKeypadManager.showKeypad();
			}
		});

		searchButton = (ImageButton) findViewById(R.id.title_search_btn);
		
		searchResultView = new PocketViewerSearchResultListView(this);
		searchResultView.setPocketViewerSearchList(PocketViewerSearchList.getInstance());
		searchResultView.setSearchItemClickListener(this);
		searchResultView.setNaverSearchClickListener(this);
		searchResultView.setOnTouchListener(viewTouchListener);
		searchResultView.setEPubViewer(epv);
		searchResultView.setServiceType(serviceType);
		
		// The watcher is attached before the pattern is placed in the box, so that setText runs it
		// and the delete icon and button state match the prefilled text.
		setEditTextListener();
	
		if (TextUtils.isEmpty(pattern)) 
		{
		    setSearchButtonEnable(false);
		    showInputStringTextView(true);
		} 
		else 
		{
			editText.setText(pattern);
			Editable etext = editText.getText();
			// Moves the cursor to the end of the prefilled text before the search starts.
			Selection.setSelection(etext, etext.length());
			setSearchButtonEnable(true);
			startSearch();
		}	

		aniEndSearchActivity = getTerminationAnimation();
	}

	private void startAnimation()
	{
		mainLayout.startAnimation(getRunAnimation());
	}

	private Animation getRunAnimation()
	{
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		ani.setAnimationListener(new Animation.AnimationListener() 
		{	
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}	
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// 300 ms after the slide-in ends, the keypad opens only for an empty pattern, so a
				// prefilled search keeps its results uncovered.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() 
				{		
					@Override
					public void run() 
					{
						if (TextUtils.isEmpty(pattern)) 
						{
							softKeypadManager.showKeypad();
						}			
					}
				}, 300);					
			}
		});
		
		return ani;
	}
	
	/**
	 * Each call builds a new animation with its own listener; it hides the layout and then
	 * finishes the activity.
	 */
	private Animation getTerminationAnimation()
	{
		Animation ani = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
		ani.setAnimationListener(new Animation.AnimationListener() 
		{	
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}	
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{ 
				// The layout is hidden at the animation's end position, and forcedTermination is
				// posted to run in a later message.
				mainLayout.setVisibility(View.GONE);
				Handler handler = new Handler();
				handler.post(new Runnable() 
				{		
					@Override
					public void run() 
					{
						forcedTermination();	
					}
				});				 
			}
		});
		
		return ani;
	}
	
	private View.OnTouchListener viewTouchListener = new View.OnTouchListener() {			
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			DebugLogger.d(TAG, "viewTouchListener onTouch()");
			
			// While the keypad is up, a touch on the results only hides it and is consumed, so the
			// tap does not also open a hit.
			if(softKeypadManager.isKeypadShow()) 
			{
				softKeypadManager.hideKeypad();
				return true;
			}
			return false;
		}
	};	

	private void setEditTextListener()
	{
		TextWatcher watcher = new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{				
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				// Any edit during a search stops it and clears the stored pattern, so the edited
				// text starts a new search.
				if (isSearching) 
				{
					epv.stopSearch();
			        isSearching = false;
			        PocketViewerSearchList.getInstance().setPattern("");
				}
		        searchText = getSearchText();
		        
		        // Only the space character is removed, so "   " gives length 0 and disables the
		        // button, while other whitespace counts.
		        int len = searchText.replace(" ", "").length();
		    	if (len > 0) 
		    	{
                    setSearchButtonEnable(true);
                    btnDelSearchText.setVisibility(View.VISIBLE);
                    btnDelSearchText.bringToFront();   
                }
                else 
                {                	
                    btnDelSearchText.setVisibility(View.GONE);                    
                    setSearchButtonEnable(false);
                }
			}
		};
		
		editText.requestFocus();
		editText.addTextChangedListener(watcher);
		
		editText.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Editable etext = editText.getText();
				Selection.setSelection(etext, etext.length());	
				softKeypadManager.showKeypad();
			}
		});
		
		editText.setOnKeyListener(new View.OnKeyListener() 
		{		
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) 
			{		
				boolean isConsumed = false;
				
				if(event.getAction() == KeyEvent.ACTION_DOWN) 
				{
					// A key down whose flags include FLAG_LONG_PRESS is swallowed.
					if((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0)
					{
						isConsumed = true;
					}
				}
				else if(event.getAction() == KeyEvent.ACTION_UP) 
				{
					// Enter acts on key up and is consumed only when startSearch accepted the
					// request.
					if (keyCode == KeyEvent.KEYCODE_ENTER) 
					{
						isConsumed = startSearch();
					}
					else if (isNotActionKeyCode(keyCode)) 
					{
						isConsumed = true;
					}
				}
				
				return isConsumed;
			}

		});
	}
	
	@Override
	protected boolean isNotActionKeyCode(int keyCode) 
    {
        boolean ret = false;
        
        // KEYCODE_SEARCH is the only key that returns true.
        ret = (keyCode == KeyEvent.KEYCODE_SEARCH);
        
        return ret;
    }
	
	private String getSearchText()
	{
		String str = editText.getText().toString();
		// Trimming makes "  cat " and "cat" the same text, both for the repeat check and for the
		// search itself.
		str = str.trim(); 
		return str;
	}

	private boolean isPossibleSearch() 
	{
		// Also refreshes the searchText field as a side effect.
		searchText = getSearchText();
		
		int len = searchText.replace(" ", "").length();
		
		return len != 0;
	}
	
	private void showInputStringTextView(boolean bIsShow)
	{
		View inputStringLayout = (LinearLayout)findViewById(R.id.search_input_string_layout);
		TextView inputStringTextView = (TextView)findViewById(R.id.textView_search_input_string);
		String prefix = getResources().getString(R.string.search_input_string_prefix);
		String suffix = getResources().getString(R.string.search_input_string_suffix);
		int foreColor = getResources().getColor(R.color.search_highlight_text);
		
		// The prefix is drawn in the highlight color and the suffix in the default color.
		String rawText = "<font color=" + foreColor + ">" + prefix + "</font>" + suffix;
		inputStringTextView.setText(Html.fromHtml(rawText));
		
		// true shows the prompt in place of the result stack, and false does the reverse.
		if (bIsShow) 
		{
			viewStackLayout.setVisibility(View.GONE);
			inputStringLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			inputStringLayout.setVisibility(View.GONE);
			viewStackLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showSearchResult()
	{
		View topView = viewStackLayout.getTopView(); 
		
		// Nothing changes when the list is already on top; if it sits lower in the stack it is
		// popped first so it is never pushed twice.
		if (!(topView instanceof PocketViewerSearchResultListView)) 
		{
			if (viewStackLayout.isExistView(searchResultView)) 
			{
				viewStackLayout.popContentView(null, searchResultView);
			}
			viewStackLayout.pushContentView(searchResultView, null);
		}
	}

	private void showSearchingLayout()
	{
		// if layout visibility is gone, not showing search layout
		if (viewStackLayout.getVisibility() == View.VISIBLE) 
		{
			// Earlier results or layouts are cleared before the searching layout is shown.
			viewStackLayout.popAllView();
			viewStackLayout.pushContentView(searchingLayout, null);
		}		
	}
	
	@Override
	public void forcedTermination() 
	{	
		if (searchResultView != null) 
		{
			// The list is detached from the viewer, destroyed and recycled, and the listener is
			// cleared so later search callbacks cannot reach this finished screen.
			searchResultView.setEPubViewer(null);
			searchResultView.onDestroy();
			RecycleUtils.recursiveRecycle(searchResultView);
			searchResultView = null;
		}		
		
		epv = null;
		PocketViewerEpubBaseActivity.setEpubSearchListener(null);
		
		// The flag is reset before finish so it is not left set.
		setClickedFlag(false);
		finish();	
	}
}
