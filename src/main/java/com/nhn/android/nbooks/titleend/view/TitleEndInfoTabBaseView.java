/*
 * Abstract container for up to four title-end tabs. A subclass builds a SparseArray of tab views
 * keyed by the TAB_INDEX constants. setTitleEndSynopsisItem builds that list, sets up the tab
 * buttons and posts selection of the launch tab. A click logs through nClicks, then selection
 * records currentTab, marks only the matching button and view, and calls that view's update().
 * currentTab blocks re-selecting the tab already shown.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.nclicks.TitleEndNClicks;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.util.ArrayList;

public abstract class TitleEndInfoTabBaseView extends TitleEndInfoPageBaseView implements View.OnClickListener
{
	private static final String TAG = "TitleEndInfoTabBaseView";
	
	public static final int TAB_INDEX_1 = 0;
	public static final int TAB_INDEX_2 = 1;
	public static final int TAB_INDEX_3 = 2;
	public static final int TAB_INDEX_4 = 3;

	/**
	 * -1 means no tab is selected yet, so the first selection always proceeds; getTabView(-1)
	 * returns null, so update() does nothing before then.
	 */
	private int currentTab = -1;
	/**
	 * Set through setLauchedTab before an item arrives; -1 or any unknown value falls back to
	 * tab1.
	 */
	private int lauchedTab = -1;

	/**
	 * Becomes true once tab4 is selected and is not reset in this class; callers read it through
	 * getNeedRefresh.
	 */
	private boolean isNeedRefresh = false;
	
	private SparseArray<TitleEndInfoBaseView> tabViewList;

	private Button tab1;
	private Button tab2;
	private Button tab3;
	private Button tab4;


	private SoftKeypadManager softKeypadManager;

	protected TitleEndNClicks nClicks;

	protected String serviceType;

	public TitleEndInfoTabBaseView(Context context, AttributeSet attr)
	{
		super(context, attr);
		initialize();
	}

	public TitleEndInfoTabBaseView(Context context, String serviceType)
	{
		super(context);
		this.serviceType = serviceType;
		initialize();
	}

	@Override
	public void onClick(View v)
	{
		// Each case logs the tab selection through nClicks before switching.
		switch(v.getId())
		{

			case R.id.title_end_info_tab1:
				if( nClicks != null )
				{
					this.nClicks.tabSelect(serviceType, TAB_INDEX_1);
				}
				onTab1Clicked(v);
				break;
			case R.id.title_end_info_tab2:
				if( nClicks != null )
				{
					this.nClicks.tabSelect(serviceType, TAB_INDEX_2);
				}
				onTab2Clicked(v);
				break;
			case R.id.title_end_info_tab3:
				if( nClicks != null )
				{
					this.nClicks.tabSelect(serviceType, TAB_INDEX_3);
				}
				onTab3Clicked(v);
				break;
			case R.id.title_end_info_tab4:
				if( nClicks != null )
				{
					this.nClicks.tabSelect(serviceType, TAB_INDEX_4);
				}
				onTab4Clicked(v);
				break;
		}
	}

	public void update() 
	{
		TitleEndInfoBaseView titleEndInfoBaseView = getTabView(currentTab);
		if(titleEndInfoBaseView != null)
			titleEndInfoBaseView.update();
	}

	/**
	 * Recycles every child tab view, then clears and nulls the list, so later getTabView and
	 * onTabClicked calls find no views.
	 */
	public void recycleView()
	{
		if(tabViewList != null )
		{
			for(int index = 0; index < tabViewList.size(); index++) {
				TitleEndInfoBaseView titleEndInfoBaseView = tabViewList.valueAt(index);
				titleEndInfoBaseView.recycleView();
			}
			tabViewList.clear();
			tabViewList = null;
		}
		RecycleUtils.recycleView(this);
	}

	private void postTabSelect()
	{
		// The selection is posted to run later, after initTabButton, which is called right after
		// this in setTitleEndSynopsisItem; so the buttons are set up before the first tab is
		// chosen.
		post(new Runnable() {
			public void run() {
				switch( lauchedTab )
				{
					case TAB_INDEX_1:
						onTab1Clicked(null);
						break;
					case TAB_INDEX_2:
						onTab2Clicked(null);
						break;
					case TAB_INDEX_3:
						onTab3Clicked(null);
						break;
					case TAB_INDEX_4:
						onTab4Clicked(null);
						break;
					default:
						onTab1Clicked(null);
						break;
				}
			}
		});
		
	}

	private void onTab1Clicked(View v)
	{
		// Selecting the tab already current only logs.
		if(currentTab == TAB_INDEX_1)
		{
			DebugLogger.e(TAG, "already tab1 tab");
		}
		else
		{
			setCurrentTab(TAB_INDEX_1);
			setTabSeleted(TAB_INDEX_1);
			onTabClicked(TAB_INDEX_1);
		}
	}

	private void onTab2Clicked(View v)
	{
		if(currentTab == TAB_INDEX_2) 
		{
			DebugLogger.e(TAG, "already tab2 tab");
		}
		else
		{
			setCurrentTab(TAB_INDEX_2);
			setTabSeleted(TAB_INDEX_2);
			onTabClicked(TAB_INDEX_2);
		}
	}

	private void onTab3Clicked(View v)
	{
		if(currentTab == TAB_INDEX_3) 
		{
			DebugLogger.e(TAG, "already tab3 tab");
		}
		else
		{
			setCurrentTab(TAB_INDEX_3);
			setTabSeleted(TAB_INDEX_3);
			onTabClicked(TAB_INDEX_3);
		}
	}

	private void onTab4Clicked(View v)
	{
		if(currentTab == TAB_INDEX_4)
		{
			DebugLogger.e(TAG, "already tab4 tab");
		}
		else
		{
			// Only selecting tab4 sets the refresh flag.
			isNeedRefresh = true;
			setCurrentTab(TAB_INDEX_4);
			setTabSeleted(TAB_INDEX_4);
			onTabClicked(TAB_INDEX_4);
		}
	}

	private void onTabClicked(int index)
	{
		// Except on a switch to tab4, hides the soft keypad when the configuration does not report
		// the keyboard as hidden.
		if(index != TAB_INDEX_4){
			final Configuration config = getResources().getConfiguration();
			if( config.keyboardHidden != Configuration.KEYBOARDHIDDEN_YES )
			{
				softKeypadManager.hideKeypadWithoutEditText(getWindowToken());
			}
		}
		if(tabViewList != null){
			TitleEndInfoBaseView titleEndInfoBaseView = tabViewList.get(index);
			if(titleEndInfoBaseView != null){
				titleEndInfoBaseView.update();
			}
		}
	}
	/**
	 * tab3 is looked up and wired here only for service types that are not comic or novel. For
	 * comic and novel it is bound when the series tab is first shown, and initTabButton hides it
	 * only once bound.
	 */
	private void initialize()
	{
		tab1 = (Button) findViewById(R.id.title_end_info_tab1);
		tab2 = (Button) findViewById(R.id.title_end_info_tab2);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);	
		
		if ( !StringUtils.isComicNovelServiceType(serviceType) ) {
			tab3 = (Button) findViewById(R.id.title_end_info_tab3);
			tab3.setOnClickListener(this);
		}
		
		tab4 = (Button) findViewById(R.id.title_end_info_tab4);
		tab4.setOnClickListener(this);
		
		nClicks = new TitleEndNClicks();
		softKeypadManager = new SoftKeypadManager(getContext(), null);
	}
	
	/**
	 * Hides all four buttons, then getVisibleTabList shows the ones that apply to the item; with a
	 * null item every tab stays hidden.
	 */
	private void initTabButton()
	{
		TitleEndSynopsisItem item = getTitleEndSynopsisItem();
		tab1.setVisibility(View.GONE);
		tab2.setVisibility(View.GONE);
		
		if ( tab3 != null ) {
			tab3.setVisibility(View.GONE);
		}
		
		tab4.setVisibility(View.GONE);
		
		if(item != null)
		{
			getVisibleTabList(item);
		}
	}

	/**
	 * tab1 and tab4 are always shown. For comic or novel types, tab3 appears only when seriesCount
	 * > 0 and is looked up on first use. Otherwise tab1 is relabelled when a publicity phrase
	 * exists, and tab2 and tab3 appear only for a non-empty author text or table of contents. For
	 * example, a comic with seriesCount 0 shows just tab1 and tab4.
	 */
	private ArrayList<Button> getVisibleTabList(TitleEndSynopsisItem item) 
	{
		ArrayList<Button> visibleTab = new ArrayList<Button>();
	    Resources res = getResources();
		
		tab1.setVisibility(View.VISIBLE);
		tab1.setText(res.getString(R.string.title_about_work));
		visibleTab.add(tab1);
		
		if ( StringUtils.isComicNovelServiceType(serviceType) ) 
		{
			if ( item.seriesCount > 0 ) 
			{
				if ( tab3 == null ) {
					tab3 = (Button) findViewById(R.id.title_end_info_tab3);
					tab3.setOnClickListener(this);
				}
				tab3.setVisibility(View.VISIBLE);
				tab3.setText(res.getString(R.string.title_series));
				visibleTab.add(tab3);
			}
		} 
		else 
		{
			if(!TextUtils.isEmpty(item.publicityPhraseContent))
			{
				tab1.setVisibility(View.VISIBLE);
				tab1.setText(res.getString(R.string.title_about_books));
				visibleTab.add(tab1);
			}
			
			if(!TextUtils.isEmpty(item.aboutAuthor))
			{
				tab2.setVisibility(View.VISIBLE);
				tab2.setText(res.getString(R.string.title_about_author));
				visibleTab.add(tab2);
			}
			
			if(!TextUtils.isEmpty(item.tableOfContents))
			{
				tab3.setVisibility(View.VISIBLE);
				tab3.setText(res.getString(R.string.title_table_of_contents));
				visibleTab.add(tab3);
			}
		}

		tab4.setVisibility(View.VISIBLE);
		tab4.setText(res.getString(R.string.title_review));
		visibleTab.add(tab4);

		return visibleTab;
	}
	private void setCurrentTab(int index)
	{
		currentTab = index;
	}
	
	/**
	 * Walks only the keys present in tabViewList, so buttons without a tab view are left
	 * untouched. With keys {0, 3} and currentTab 3, tab1 is deselected and its view hidden, while
	 * tab4 is selected and its view shown.
	 */
	private void setTabSeleted(int currentTab)
	{
		if(tabViewList != null)
		{
			int N = tabViewList.size();
			for (int index = 0; index < N; index++)
			{
				final int key = tabViewList.keyAt(index);
				// get the tab button by the key.
				View tabButton = getTabButton(key);
				if(tabButton == null || !(tabButton instanceof Button))
				{
					continue;
				}
				Button tabBtn = (Button) tabButton;
	
				
				if(key == currentTab)
				{
					if(tabButton != null)
						tabButton.setSelected(true);
					tabViewList.get(key).setVisibility(View.VISIBLE);
				}
				else
				{
					if(tabButton != null)
						tabButton.setSelected(false);
					tabViewList.get(key).setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Any index outside the four constants falls back to the tab1 button.
	 */
	private View getTabButton(int index)
	{
		View tabBtn = null;
		switch(index)
		{
		case TAB_INDEX_1:
			tabBtn = findViewById(R.id.title_end_info_tab1);
			break;
		case TAB_INDEX_2:
			tabBtn = findViewById(R.id.title_end_info_tab2);
			break;
		case TAB_INDEX_3:
			tabBtn = findViewById(R.id.title_end_info_tab3);
			break;
		case TAB_INDEX_4:
			tabBtn = findViewById(R.id.title_end_info_tab4);
			break;
		default:
			tabBtn = findViewById(R.id.title_end_info_tab1);
			break;
		}
		
		return tabBtn;
	}
	
	/**
	 * Returns null when the list is missing or recycled, or when no view exists for the index,
	 * such as -1.
	 */
	private TitleEndInfoBaseView getTabView(int index)
	{
		if(tabViewList == null)
		{
			return null;
		}

		return tabViewList.get(index);
	}

	@Override
	protected void setTitleEndSynopsisItem(TitleEndSynopsisItem item)
	{
		super.setTitleEndSynopsisItem(item);
		// Replaces any earlier list whenever a new item is set.
		tabViewList = createTabViewList();
		postTabSelect();
		initTabButton();
	}

	/**
	 * Keys must be TAB_INDEX constants, because they are matched to tab buttons and to currentTab.
	 */
	protected abstract SparseArray<TitleEndInfoBaseView> createTabViewList();

	protected void setLauchedTab(int lauchedTab)
	{
		this.lauchedTab = lauchedTab;
	}

	public boolean getNeedRefresh()
	{
		return isNeedRefresh;
	}

}
