/*
 * Shows one title's detail page as a pinned-section list of volumes, with a comic header view
 * above it and a footer holding load-more, go-to-top, also-bought and author's-other-contents
 * rows. Detail data arrives through onReceiveDetailContent, which fills the header, marks pending
 * free items, calls update() and then scrolls to the last viewed volume. update() refreshes the
 * header, rebuilds the item list through updateTitleEndItemList, and recomputes the check-all row.
 * A list longer than 20 items is cut to 20 until load-more is clicked, and sortList reorders it by
 * content index while keeping currentSortIdx, isOpenList and isLoadMoreClicked in step. Download
 * callbacks find a volume by content id and volume through the adapter and refresh only that row;
 * the shared model's purchase mode (lending or everlasting) drives fee totals, button texts and
 * the select-all rules.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.adapters.AlsoBoughtListAdapter;
import com.nhn.android.nbooks.adapters.DetailContentChartAdapter;
import com.nhn.android.nbooks.adapters.HorizontalContentsListAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.controller.TitleEndStatusManager;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.entry.AlsoBoughtContents;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.pinnedsectionlistview.PinnedSectionListView;
import com.nhn.android.nbooks.titleend.BeforeDownloadFreeItemList;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.titleend.TitleEndItemList;
import com.nhn.android.nbooks.titleend.TitleEndListActivity;
import com.nhn.android.nbooks.titleend.TitleEndListPageModel;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.HorizontalListView;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.TimeStampLog;
import com.nhncorp.nelo2.android.NeloLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class TitleEndListPageView extends TitleEndListPageBaseView implements AbsListView.OnScrollListener, IContentListListener, View.OnClickListener, DetailContentChartAdapter.TitleEndInfoSelectViewDelegate, AdapterView.OnItemClickListener {
	private static final String TAG = "TitleEndListPageView";

	/**
	 * Added to the list as its single header view, so adapter positions are shifted by
	 * getHeaderViewsCount() before they are used as list positions.
	 */
	private TitleEndComicHeaderView detailHeaderView;
	private PinnedSectionListView detailListView;
	private DetailContentChartAdapter detailAdapter;
	private View listViewFooterView;
	/**
	 * 0 means ascending and 1 means descending by content index. sortList returns false when asked
	 * for the current index, so callers that must force a re-sort first set this to the other
	 * value.
	 */
	private int currentSortIdx;

	private TextView remainTimeString;
	/**
	 * Formats fee totals with grouping, for example 12500 becomes "12,500". It is only created
	 * when an activity exists.
	 */
	private DecimalFormat df;
	/**
	 * First non-zero visible item count seen by onScroll for non-trailer content; while it stays
	 * 0, setLoadmoreVisibility keeps the footer detached.
	 */
	private int visibleCount;

	private String freepassEndDate;
    /**
     * Volume to scroll to after the next list rebuild; it is reset to -1 once the scroll has been
     * posted.
     */
    private int selectedVolume;
	/**
	 * True only for one rebuild pass in which the full list must be kept and sorting skipped;
	 * sortList and updateTitleEndItemList both set it back to false.
	 */
	private boolean isOpenList;

	private boolean isPremiumYn;

	private LinearLayout goTop;
	private LinearLayout loadMore;
	/**
	 * Once true, updateTitleEndItemList no longer cuts the list to 20 items.
	 */
	private boolean isLoadMoreClicked;
	/**
	 * Whether the descending view is active; a load-more click re-applies the descending sort to
	 * the full list when it is set.
	 */
	private boolean isNewestView;
	/**
	 * Last result of setSelectAllChecked; when true, the summary uses the whole-title price
	 * instead of summing volumes.
	 */
	private boolean isSelectAll;

	private NaverBooksServiceType serviceType;

	private TextView alsoBoughtText;
	private HorizontalListView alsoBoughtListView;
	private AlsoBoughtListAdapter alsoBoughtListAdapter;
	
	/**
	 * Guards the switch to descending order for contents whose default sort is latest, so it
	 * happens only once.
	 */
	private boolean isSerialContent;

	/**
	 * Scroll distance over which the header background fades in; it is 35.3% of the screen width
	 * minus 55dp.
	 */
	private int trailerBannerHeight;

	/**
	 * Author names shown in the sort dialog, in the same order as authorList, with the
	 * representative author first.
	 */
	private String[] authorSortItems;
	private ArrayList<Author> authorList;
	private AlertDialog authorSortDlg;
	/**
	 * Index into authorList and authorSortItems that picks which author id
	 * requestAuthorOtherContents sends.
	 */
	private int authorCurrentSortingIdx;
	private Button authorSortBtn;
	private TextView authorView;
	private TextView authorOtherContentsText;
	private HorizontalContentsListAdapter authorOtherContentsListAdapter;
	private HorizontalListView authorOtherContentsListView;

	private View timeDealNotiView;
	private View freeFromTodayContentsNotiView;

	/**
	 * One-shot request to open the first volume as soon as detail content arrives; it is cleared
	 * when consumed.
	 */
	private boolean mustSeeFirstVolImmediatey;

	public TitleEndListPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFieldVariable();
	}

	public TitleEndListPageView(Context context) {
		super(context);
		initFieldVariable();
	}

	/**
	 * Called by both constructors. It wires the adapter, header and footer, then the list, and
	 * finally the parts that need an activity. A later change must keep addHeaderView before
	 * setAdapter, which older ListView versions require.
	 */
	private void initFieldVariable() {
		setTitleEndListPageModel(new TitleEndListPageModel());
		detailAdapter = new DetailContentChartAdapter(getContext());
		detailAdapter.setSelectViewDelegate(this);

		TitleEndItemList itemList = getTitleEndItemList();
		if (null != itemList) {
			detailAdapter.setContentList(itemList.getList());
		}

		detailHeaderView = new TitleEndComicHeaderView(getContext());

		// Gives the favorite button the same page model the rest of the view reads.
		favoriteBtn.setListPageModel(getTitleEndListPageModel());
		detailHeaderView.setOnClickPurchaseMode(this);

		listViewFooterView = View.inflate(getContext(), R.layout.v2_title_end_loadmore_go_top, null);
		goTop = (LinearLayout) listViewFooterView.findViewById(R.id.go_top);
		goTop.setOnClickListener(this);
		loadMore = (LinearLayout) listViewFooterView.findViewById(R.id.load_more_list);
		loadMore.setOnClickListener(this);

		alsoBoughtText = (TextView) listViewFooterView.findViewById(R.id.also_bought_text);
		alsoBoughtListView = ((HorizontalListView) listViewFooterView.findViewById(R.id.also_bought_list_view));
		alsoBoughtListView.setOnItemClickListener(this);
		alsoBoughtListAdapter = new AlsoBoughtListAdapter(getContext());
		if (null != itemList)
			alsoBoughtListAdapter.setAlsoBoughtList(itemList.getAlsoBoughtList());
		alsoBoughtListView.setAdapter(alsoBoughtListAdapter);

		// The also-bought row stays hidden until updateTitleEndItemList receives a non-empty list.
		if (alsoBoughtListAdapter.getCount() == 0) {
			listViewFooterView.findViewById(R.id.also_bought_layout).setVisibility(GONE);
		}
		// The list comes from the layout named by getLayoutResourceId, so that layout must contain
		// this id.
		detailListView = (PinnedSectionListView) findViewById(R.id.title_end_list_view);
		detailListView.setItemsCanFocus(true);
		detailListView.addHeaderView(detailHeaderView);
		detailListView.setOnScrollListener(this);
		detailListView.setAdapter(detailAdapter);
		detailListView.setOnItemClickListener(itemClickListener);
		detailHeaderView.setFocusableInTouchMode(false);

		// Everything below runs only with a hosting activity, so df, the notice views and
		// trailerBannerHeight stay unset without one.
		if (getActivity() != null) {
			getActivity().registerForContextMenu(detailListView);
			df = new DecimalFormat("#,##0");
			isOpenList = false;

			initializeAuthorOtherContentsView();

			DisplayMetrics metrics = getResources().getDisplayMetrics();
			int width = metrics.widthPixels;
			// On a 1080px-wide screen at density 3.0 this gives 381px; subtracting 55dp (165px)
			// leaves a 216px fade distance.
			int trailerVideoHeight = (int)(width * 0.353);

			trailerBannerHeight = trailerVideoHeight - dpToPx(55);

			timeDealNotiView = findViewById(R.id.timeDealNoti);
			remainTimeString = (TextView) findViewById(R.id.remainTimeString);

			freeFromTodayContentsNotiView = findViewById(R.id.freeFromTodayContentsNoti);

			CommonFooterView commonFooterView = (CommonFooterView)listViewFooterView.findViewById(R.id.common_footer_view);
			commonFooterView.setPaddingCommonFooterBottom(0);
		}

	}

	/**
	 * Converts dp to pixels with the current display density and truncates, for example 55dp at
	 * density 2.0 gives 110px.
	 */
	private int dpToPx(int dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		return px;
	}

	/**
	 * Replacing the model also re-derives the purchase mode and the header's purchase button from
	 * the new model's detail content.
	 */
	@Override
	public void setTitleEndListPageModel(TitleEndListPageModel titleEndListPageModel) {
		super.setTitleEndListPageModel(titleEndListPageModel);

		setPurchaseButton();
	}

	@Override
	protected void setPurchaseButton() {
		// Only forces a mode when exactly one of lending or buying is possible; when both or
		// neither are possible, the model's existing mode is kept.
		DetailContent detailContent = getTitleEndListPageModel().getDetailContent();
		if (detailContent != null && detailContent.content != null) {
			if (detailContent.lendPossibleCount > 0 && detailContent.buyPossibleCount == 0) {
				listPageModel.setPurchaseMode(PurchaseMode.LENDING_MODE);
			} else if (detailContent.lendPossibleCount == 0 && detailContent.buyPossibleCount > 0) {
				listPageModel.setPurchaseMode(PurchaseMode.EVERLASTING_MODE);
			}

			detailHeaderView.setPurchaseButton(detailContent);
		}
	}

	@Override
	public void onClickPurchaseMode(View view) {
		super.onClickPurchaseMode(view);

		if (loadMore.getVisibility() == VISIBLE) {
			TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
			if (null != selectView) {
				CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
				checkBox.setChecked(false);
			}
		}

		detailAdapter.notifyDataSetChanged();

		updateTitleEndCheckedItemLayout();
	}
	
	@Override
	public boolean sortList(int sortIdx) {
        DebugLogger.d("cccc","sortList="+sortIdx);
        if(currentSortIdx == sortIdx) return false;

        currentSortIdx = sortIdx;

        String order = "";
        Comparator<TitleEndItem> comparator = null;
        switch(currentSortIdx){
            case 0:
                order = getContext().getResources().getString(R.string.list_order_asc);
                isNewestView = false;
                // Ascending comparator: a smaller content index sorts first.
                comparator = new Comparator<TitleEndItem>() {
                    public int compare(TitleEndItem object1, TitleEndItem object2) {
                        if (object2.getContentIdx() < object1.getContentIdx()) {
                            return 1;
                        } else if (object2.getContentIdx() > object1.getContentIdx()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
                break;
            case 1:
                order = getContext().getResources().getString(R.string.list_order_desc);
                isNewestView = true;
                // Descending comparator: a larger content index sorts first.
                comparator = new Comparator<TitleEndItem>() {
                    public int compare(TitleEndItem object1, TitleEndItem object2) {
                        if (object2.getContentIdx() > object1.getContentIdx()) {
                            return 1;
                        } else if (object2.getContentIdx() < object1.getContentIdx()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }

                };
                break;
            default:
                return false;
        }

        // The sort labels live in the adapter's select row, which may not exist yet; in that case
        // only the list order changes.
        TitleEndInfoSelectView selectView =(TitleEndInfoSelectView) detailAdapter.getSelectView();
        if (selectView == null) {
            DebugLogger.d("cccc", "selectView is null..");
        } else {
            DebugLogger.d("cccc", "selectView is not null..");
            TextView orderEnd = (TextView) selectView.findViewById(R.id.list_order_end);
            TextView orderStart = (TextView) selectView.findViewById(R.id.list_order_start);
            View orderEndIcon = (View)selectView.findViewById(R.id.list_order_end_icon);
            View orderStartIcon = (View)selectView.findViewById(R.id.list_order_start_icon);

            // Highlights the label and icon of the active direction and dims the other.
            if(order.equals(getContext().getResources().getString(R.string.list_order_desc))){
            	orderEnd.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_selected));
            	orderStart.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_unselected));
            	orderEndIcon.setVisibility(VISIBLE);
            	orderStartIcon.setVisibility(GONE);
            }else{
            	orderEnd.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_unselected));
            	orderStart.setTextColor(getContext().getResources().getColor(R.color.v2_title_end_sort_selected));
            	orderEndIcon.setVisibility(GONE);
            	orderStartIcon.setVisibility(VISIBLE);
            }
        }

		TitleEndItemList titleEndItemList = null;
		if (null != getTitleEndItemList()) {
			titleEndItemList = getTitleEndItemList();
		}

		DetailContent detailContent = getDetailContent();
		if (null == detailContent) {
			NeloLog.warn(new TitleEndListActivity.InvalidContentDataException("detailContent is null."), "", "");
			return false;
		}
        if (null == detailContent.contentDataList) {
        	NeloLog.warn(new TitleEndListActivity.InvalidContentDataException("detailContent.contentDataList is null."), "", "");
            return false;
        }

        // The trim below uses this count as the rebuilt list's length, so it relies on the list
        // having one item per entry of contentDataList.
        int contentDataListSize = detailContent.contentDataList.size();

		DebugLogger.d(TAG, "sort.... order="+order +", contentDataListSize="+contentDataListSize+", isOpenList="+isOpenList+", isLoadMoreClicked="+isLoadMoreClicked);
        if (order.equals(getContext().getResources().getString(R.string.list_order_desc))
                        && contentDataListSize > 20 && !isOpenList) {
        	isNewestView = true;

        	if (isLoadMoreClicked) {
        		isOpenList = true;
        		update();
        	} else {
        		isOpenList = true;
        		update();
        		
        		titleEndItemList.getList().subList(0, contentDataListSize - 20).clear();
        	}
        } else if (order.equals(getContext().getResources().getString(R.string.list_order_asc))
                && contentDataListSize > 20 && !isOpenList) {
        	isNewestView = false;

        	if (isLoadMoreClicked) {
        		isOpenList = true;
        		update();
        	} else {
        		isOpenList = true;
        		update();

        		titleEndItemList.getList().subList(20, contentDataListSize).clear();
        	}
        }
        // Closes the one-pass full-list window opened above, before the comparator is applied.
        isOpenList = false;

        if (null != titleEndItemList) {
			DebugLogger.d("cccc", "Collections.sort..");
        	Collections.sort(titleEndItemList.getList(), comparator);
        }

        detailAdapter.notifyDataSetChanged();

        return true;
    }
	
	@Override
	public int getCurrentSortIndex() {
		return currentSortIdx;
	}
	
	@Override
	public void initialize(NaverBooksServiceType serviceType, int contentID) {
		super.initialize(serviceType, contentID);
		this.serviceType = serviceType;

		detailAdapter.clearList();
		detailListView.setAdapter(detailAdapter);
	}

	@Override
	public void setSelectedVolume(int selectedVolume){
		this.selectedVolume = selectedVolume;
	}

	@Override
	public void setFreepassButtonText(String date) {
		freepassEndDate = date;
	}
    
    /**
     * Reports the flag last computed by setSelectAllChecked.
     */
    public boolean isSelectedAll(){
    	return isSelectAll;
    }
	
	/**
	 * Passes the premium flag and the freepass end date to the header. If setFreepassButtonText
	 * has not run yet, the date is still null.
	 */
	private void updateTitleEndFreepassText() {
		if (detailHeaderView != null) {
        	detailHeaderView.updateBuyFreeLayout(isPremiumYn, freepassEndDate);
		}
	}

	/**
	 * Returns true when at least one item is still waiting to be lent or bought; otherwise it
	 * clears every check. The buy button is greyed and disabled whenever nothing is selected, and
	 * is otherwise enabled by that result. The check-all box follows the same result.
	 */
	private boolean setCheckItemLayoutButtonEnabled() {

		boolean bResult = false;
        TitleEndItemList titleEndItemList = getTitleEndItemList();
        if (null == titleEndItemList) {
        	return bResult;
        }
        
		int count = titleEndItemList.getStandbyLendOrBuyItemCount();
		if (0 < count) {
			bResult = true;
		} else {
			bResult = false;
			titleEndItemList.setAllChecked(false);
		}

		TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
		DebugLogger.d("myeye", "selectView="+selectView+", bResult="+bResult);
		if (selectView != null) {
			Button button = (Button) selectView.findViewById(R.id.check_buy);

			if (button != null) {
				button.setTextColor(getResources().getColor(R.color.white));
				DebugLogger.d("myeye", "button setEnabled bResult="+bResult);
				if(titleEndItemList.getSeletedItemList() == null || titleEndItemList.getSeletedItemList().size() == 0){
					button.setEnabled(false);
					button.setTextColor(getResources().getColor(R.color.v2_title_end_choose_lend_buy_button_text_default));
				}else{
					button.setEnabled(bResult);
				}
			}
			CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
			if (checkBox != null) {
				checkBox.setEnabled(bResult);
			}
		}
		return bResult;
	}
	
	@Override
	public void setCheckedItemSummeryText() {
		TitleEndItemList titleEndItemList = getTitleEndItemList();
		if (null == titleEndItemList) {
			return;
		}

		TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
		if (selectView != null) {
			LinearLayout layout = (LinearLayout) selectView.findViewById(R.id.check_item_summery);
			View sortingArea =  selectView.findViewById(R.id.sorting_area);
			
			ArrayList<TitleEndItem> checkedItemList = titleEndItemList.getSeletedItemList();

			if (checkedItemList == null) {
				sortingArea.setVisibility(VISIBLE);
				layout.setVisibility(GONE);
			} else {
				sortingArea.setVisibility(GONE);
				layout.setVisibility(VISIBLE);

				LinearLayout periodLayout = (LinearLayout) selectView.findViewById(R.id.check_item_summery_period_layout);
				TextView tvTotalVolume = (TextView) selectView.findViewById(R.id.check_item_summery_total_volume);
				TextView tvTotalVolumeSuffix = (TextView) selectView.findViewById(R.id.check_item_summery_total_volume_suffix);
				TextView tvTotalFee = (TextView) selectView.findViewById(R.id.check_item_summery_total_fee);
				TextView tvLendPeriod = (TextView) selectView.findViewById(R.id.check_item_summery_per_period);

				int totalSize = checkedItemList.size();
				int totalFee = 0;
				String strTotalFee = null;
				String strTotalVolumeSuffix = null;
				String strTotalVolumeSuffixMode = null;
				
		        PurchaseMode pMode = getPurchaseMode();
				if (pMode == PurchaseMode.LENDING_MODE) {
					periodLayout.setVisibility(VISIBLE);

					int lendingDayCount;
					if(isSelectAll && !titleEndItemList.isAllFreeAndHaveNoLendOrBuyContent()){
						totalFee = checkedItemList.get(0).getAllVolumeLendingFee();
						lendingDayCount = checkedItemList.get(0).getAllVolumeLendingDayCount();
					}else{ // 부분 선택
						for (TitleEndItem item : checkedItemList) {
							if (item.isFreeVolume()) {
								totalFee += 0;
							} else {
								totalFee += item.getVolumeLendingFee();
							}
						}
						lendingDayCount = checkedItemList.get(0).getVolumeLendingDayCount();
					}

					tvLendPeriod.setText(String.valueOf(lendingDayCount));
					strTotalVolumeSuffixMode = getResources().getString(R.string.lending_mode);
				} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
					periodLayout.setVisibility(GONE);

					if(isSelectAll && !titleEndItemList.isAllFreeAndHaveNoLendOrBuyContent()){
						totalFee = checkedItemList.get(0).getAllEverlastingOwnFee();
					}else{ // 부분 선택
						for (TitleEndItem item : checkedItemList) {
							if (item.isFreeVolume()) {
								totalFee += 0;
							} else {
								totalFee += item.getEverlastingOwnFee();
							}
						}
					}
					strTotalVolumeSuffixMode = getResources().getString(R.string.everlasting_mode);
				} 
				
				// df is only set when an activity was present at construction.
				strTotalFee = df.format(totalFee);

				DetailContent detailContent = getDetailContent();
				// The unit label depends on whether the content is serial.
				if(detailContent.serialYn){
					strTotalVolumeSuffix = getResources().getString(R.string.volume_serial);
				}else{
					strTotalVolumeSuffix = getResources().getString(R.string.volume);
				}

				tvTotalVolume.setText(" " + String.valueOf(totalSize));
				tvTotalVolumeSuffix.setText(strTotalVolumeSuffix + " " + strTotalVolumeSuffixMode);
				tvTotalFee.setText(" " +strTotalFee);
				
			}
		}
	}

	/**
	 * The select-all state and the summary are recomputed only while some item is pending lend or
	 * buy. The button label always follows the current mode, and any other mode leaves the label
	 * unchanged.
	 */
	private void updateTitleEndCheckedItemLayout() {
		if (setCheckItemLayoutButtonEnabled()) {
			setSelectAllChecked();
			setCheckedItemSummeryText();
		} 

		TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
		if (selectView != null) {
			Button button = (Button) selectView.findViewById(R.id.check_buy);

			if (button != null) {
	            PurchaseMode pMode = getPurchaseMode();
	            
				if (pMode == PurchaseMode.LENDING_MODE) {
					button.setText(getResources().getString(R.string.lend_checked_item));
				} else if(pMode == PurchaseMode.EVERLASTING_MODE){
					button.setText(getResources().getString(R.string.buy_checked_item));
				}
			}
		}
		
		
	}

	@Override
	public void onCheckedChanged(int contentId, int volume, boolean isChecked) {
		super.onCheckedChanged(contentId, volume, isChecked);
		
		detailAdapter.notifyDataSetChanged();

        updateTitleEndCheckedItemLayout();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_title_end_list_page_for_comic;
	}

	@Override
	public void update() {
		DebugLogger.d(TAG, "TitleEndListPAgeView update()~~");
		if (getDetailContent() == null || getTitleEndItemList() == null) {
			return;
		}
		detailHeaderView.updatePurchaseMode(getPurchaseMode());
		favoriteBtn.update();
		detailHeaderView.fillContent(getDetailContent(), getPurchaseMode(), getTitleEndItemList().isAllFreeAndHaveNoLendOrBuyContent(), this);
		detailAdapter.setPurchaseMode(getPurchaseMode());
        updateTitleEndItemList();

        updateTitleEndFreepassText();
		updateTitleEndNoticeContentLayout();
		updateTitleEndCheckedItemLayout();
		updateBuyFreeticketLayout();
		if (getDetailContent().timeDealInfo != null && getDetailContent().timeDealInfo.isTimeDealContents) {
			remainTimeString.setText(getDetailContent().timeDealInfo.remainTimeString);
			timeDealNotiView.setVisibility(VISIBLE);
			setFullBackGroundViewTopMargin();
		} else if (getDetailContent().content.isFreeFromToday) {
			freeFromTodayContentsNotiView.setVisibility(View.VISIBLE);
			setFullBackGroundViewTopMargin();
		}

	}

	/**
	 * Only trailer content moves the background down, by 35dp, to make room for a banner.
	 */
	private void setFullBackGroundViewTopMargin() {
		if (getDetailContent().trailerInfo != null && getDetailContent().trailerInfo.isTrailerContents) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fullBackgroundView.getLayoutParams();
			layoutParams.setMargins(0, dpToPx(35), 0, 0);
		}
	}

	/**
	 * Shows the notice only when the detail content has notice text.
	 */
	private void updateTitleEndNoticeContentLayout() {
		if (null != detailHeaderView) {
			DetailContent detailContent = getDetailContent();
			if (null != detailContent) {
				if (TextUtils.isEmpty(detailContent.noticeContent)) {
					detailHeaderView.setNoticeVisibility(View.GONE);
				} else {
					detailHeaderView.setNoticeContent(detailContent.noticeContent);
					detailHeaderView.setNoticeVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Only the all-free case is handled here; in other cases the header's buy-free layout is left
	 * as it is.
	 */
	private void updateBuyFreeticketLayout() {
		TitleEndItemList titleEndItemList = getTitleEndItemList();
		if(titleEndItemList != null && titleEndItemList.isAllFreeAndHaveNoLendOrBuyContent()) {
			if (null != detailHeaderView) {
				detailHeaderView.updateBuyFreeLayout(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
        TitleEndItemList itemList = null;

		switch (v.getId()) {
		case R.id.go_top :
			detailListView.setSelectionFromTop(0, 0);
			break;
            
        case R.id.check_all_box :
        	TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
    		if (selectView != null) {
    			CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
    			if (null != checkBox) {
                    PurchaseMode pMode = getPurchaseMode();
        			if (nClicks != null && pMode != null) {
        				nClicks.multiCheck(serviceType, pMode);
        			}
                    
        			boolean bChecked = false;
        			// By the time onClick runs, the box already shows its toggled state, so that
        			// state is applied to every item.
        			if (checkBox.isChecked()) {
        				bChecked = true;
        			}

                    itemList = getTitleEndItemList();
        			if (itemList != null) {
            			itemList.setAllChecked(bChecked);
                        updateTitleEndItemList();
            			detailAdapter.notifyDataSetChanged();
                        updateTitleEndCheckedItemLayout();
                        
        				// isSelectAll has just been refreshed by updateTitleEndCheckedItemLayout,
        				// but only if some item was pending.
        				if(isSelectAll && !itemList.isAllFreeAndHaveNoLendOrBuyContent()){
                			showSelectAllToastMessage();        					        					
        				}
                    }
    			}
    		}
            break;
			
        case R.id.sort_btn :
            if (!authorSortDlg.isShowing()) {
                authorSortDlg.show();
            }
            break;
		case R.id.load_more_list :
			// Both flags make update() keep the full list; isLoadMoreClicked stays set, so later
			// rebuilds do not truncate again.
			isOpenList = true;
			isLoadMoreClicked = true;
			update();

			// The load-more row is hidden and the footer's closing divider is shown instead.
			loadMore.setVisibility(View.GONE);  
			listViewFooterView.findViewById(R.id.end_rounded_divider).setVisibility(View.VISIBLE);
			detailAdapter.isShowLoadmore(false);
            
			PurchaseMode mode = getPurchaseMode();
            if (nClicks != null && mode != null) {
            	nClicks.loadMore(serviceType, mode);
            }
            
            // currentSortIdx is reset to 0 so sortList(1) does not reject the call as a no-op and
            // re-sorts the full list in descending order. If it does reject the call, the rows are
            // still redrawn.
            if(isNewestView){
                currentSortIdx = 0;
                if(!sortList(1)){
                	detailAdapter.notifyDataSetChanged();
                }
            }
			break;
		}
	}

	@Override
	public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListener) {
		if (null != detailAdapter) {
			detailAdapter.setOnBtnClickListener(btnClickListener);
		}
	}

	@Override
	public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
		if (null != detailAdapter) {
			detailAdapter.setCheckedChangeListener(changeListener);
		}
	}
	
	@Override
	public void setOnCheckBoxClickListener(View.OnClickListener onCheckBoxClickListener) {
		if (null != detailAdapter) {
			detailAdapter.setOnClickListener(onCheckBoxClickListener);
		}
	}
	
	@Override
	protected boolean onReceiveDetailContent(DetailContent detailContent) {
		boolean result = super.onReceiveDetailContent(detailContent);
		if (result) {
			findViewById(R.id.title_end_top_parent_view).setVisibility(VISIBLE);
			fillDetailContent(detailContent);

            setBeforeDownloadFreeContent();

            update();

            changeBgOfLastViewItem();
            
            // The flag is cleared before the activity is called, so a later delivery does not open
            // the first volume again.
            if(mustSeeFirstVolImmediatey){
            	mustSeeFirstVolImmediatey = false;
            	
            	View view = detailHeaderView.getSeeFirstVolumeButton();
            	if(view!=null){
            		TitleEndListActivity activity = (TitleEndListActivity)getActivity();
                	activity.onSeeFirstVolume(view);
            	}
            }
		}

		return result;
	}

	/**
	 * Only rating type 19 restricts access. It returns true when logged out, or when logged in
	 * with a user age below 19. A user aged 17 gets true and one aged 20 gets false; any other
	 * rating type always gives false.
	 */
	protected boolean isAgeRestriction(int ageRestrictionType) {
		return !LogInHelper.getInstance().isLoggedIn() && ageRestrictionType == 19
				|| LogInHelper.getInstance().isLoggedIn()
				&& ageRestrictionType == 19
				&& MyInfoHelperDelegator.getInstance().getUserAge() < ageRestrictionType;
	}

	@Override
	protected void onReceiveStarRating(StarRating starRating) {
		super.onReceiveStarRating(starRating);
		
		if (starRating != null) {
			detailHeaderView.setStarScore(starRating.score);
			
			DetailContent detailContent = getDetailContent();
			if(detailContent != null) {
				detailContent.content.setPoint(starRating.score);
				detailContent.content.setPointYn(true);
			}
		}
	}

    /**
     * Takes the free items selected earlier from the status manager, marks each as pending free
     * download, and records its id and volume so downloadFailed can restore that mark. The
     * manager's list is then cleared so a later delivery does not mark the items again.
     */
    private void setBeforeDownloadFreeContent() {
        BeforeDownloadFreeItemList beforeDnFreeList = getBeforeDnFreeList();
        TitleEndStatusManager stMgr = TitleEndStatusManager.getInstance();
        ArrayList<TitleEndItem> itemList = stMgr.getSelectedFreeItemList();
        if (itemList != null) {
        	for (TitleEndItem item : itemList) {
                item.setBeforeDownloadFreeContent();
    			if (null != beforeDnFreeList) {
    				beforeDnFreeList.add(item.getContentData().id, item.getContentData().volume);
    			}
    		}
            
            stMgr.clearSelectedFreeItemList();
        }
    }
    
	/**
	 * If this content is the one last viewed, the adapter highlights that volume and the list
	 * scrolls so the volume's row is at the top. The manager singleton is then destroyed so this
	 * happens once; for other content, -1 clears any highlight.
	 */
	private void changeBgOfLastViewItem() {
		TitleEndStatusManager stMgr = TitleEndStatusManager.getInstance();
		DetailContent detailContent = getDetailContent();
        if (detailContent != null && detailContent.content.id == stMgr.getLastViewContentId()) {
        	int volume = stMgr.getLastViewVolume();
      		detailAdapter.setLastViewVolume(volume);

            int position = getPosition(stMgr.getLastViewContentId(), volume);
            // Adds the header count to turn the adapter index into a list position.
            position += detailListView.getHeaderViewsCount();
        	detailListView.setSelectionFromTop(position, 0);

        	TitleEndStatusManager.destroy();
        } else if (detailContent != null) {
        	detailAdapter.setLastViewVolume(-1);
        }
	}

	/**
	 * Sets the title and premium flag, and hides the intro block when there is no publicity
	 * phrase.
	 */
	private void fillDetailContent(DetailContent detailContent) {
		if (detailContent != null) {
			setTitle(detailContent.content.title);
			isPremiumYn = detailContent.content.premiumYn;

			View bookIntroContainer = findViewById(R.id.title_end_book_intro_container);
			if (TextUtils.isEmpty(detailContent.publicityPhraseContent)) {
				bookIntroContainer.setVisibility(View.GONE);
			} else {
				bookIntroContainer.setVisibility(View.VISIBLE);
				setBookIntroText(detailContent.publicityPhraseContent, false);
			}
		}
	}

	@Override
	protected void updateTitleEndItemList() {
		super.updateTitleEndItemList();

		DetailContent detailContent = getDetailContent();
		TitleEndItemList titleEndItemList = getTitleEndItemList();
		if (detailContent == null || titleEndItemList == null) {
			return;
		}
		detailAdapter.setDetailContent(detailContent);

		ArrayList<TitleEndItem> contentList = titleEndItemList.getList();
		int contentListSize = contentList.size();

		DebugLogger.d(TAG, "updateTitleEndItemList() selectedVolume="+selectedVolume+", contentListSize="+contentListSize);
		if(selectedVolume > 0 && contentListSize > 20){
			isLoadMoreClicked = true;
		}

		TitleEndStatusManager stMgr = TitleEndStatusManager.getInstance();
		if (detailContent != null && detailContent.content.id == stMgr.getLastViewContentId()) {
			isLoadMoreClicked = true;
		}

		// Removing from the end down to index 20 keeps the first 20 items, for example 35 items
		// lose indexes 34 to 20.
		if (contentListSize > 20 && !isOpenList && !isLoadMoreClicked) {
			detailAdapter.isShowLoadmore(true);
			for (int i = contentListSize - 1; i >= 20; i--) {
				contentList.remove(i);
			} 
		} else if (contentListSize <= 20 || isLoadMoreClicked) {
			detailAdapter.isShowLoadmore(false);
			loadMore.setVisibility(View.GONE);
			listViewFooterView.findViewById(R.id.end_rounded_divider).setVisibility(View.VISIBLE);
		}
		detailAdapter.setContentList(contentList);
		
		alsoBoughtListAdapter.setAlsoBoughtList(detailContent.alsoBoughtList);
		if (alsoBoughtListAdapter.getCount() > 0) {
			setAlsoBoughtText(serviceType, alsoBoughtListAdapter.isAlsoBoughtContents());
			listViewFooterView.findViewById(R.id.also_bought_layout).setVisibility(VISIBLE);
			alsoBoughtListAdapter.notifyDataSetChanged();
		}

        // The index is swapped to the other value first so sortList does not treat the call as a
        // no-op. If sortList still refuses, for example because contentDataList is missing, the
        // rows are redrawn anyway.
        if (currentSortIdx == 1 && !isOpenList) {
            int tmpSortIdx=currentSortIdx;
            currentSortIdx=0;
            if(!sortList(tmpSortIdx)){
                detailAdapter.notifyDataSetChanged();
            }
        } else if (currentSortIdx == 0 && !isOpenList) {
        	// Contents whose default is latest-first switch to descending on their first rebuild
        	// only; isSerialContent prevents repeating this.
        	if(getTitleEndItemList().isDefaultSortingLatestContent(detailContent) && !isSerialContent){
				sortList(1);
				isSerialContent= true;
			}else{
        		int tmpSortIdx=currentSortIdx;
                currentSortIdx=1;
                if(!sortList(tmpSortIdx)){
                	detailAdapter.notifyDataSetChanged();
                }
			}
        }

		isOpenList = false;
        int listTotalCount = detailAdapter.getTotalCount();
		// Attaches the footer once a visible count is known.
		setLoadmoreVisibility(listTotalCount,visibleCount);

        //시리즈 선택 목록으로 이동 코드
        if (selectedVolume >= 0){

        	int position = getPosition(detailContent.content.id, selectedVolume);
          
        	// In descending view the index is mirrored, for example with 20 items position 3
        	// becomes 16.
        	if (currentSortIdx == 1) {
        		position = contentListSize - position -1;
        	}

        	if(position >= 0) {
        		// The scroll is posted so it runs after the list has laid out the new data. The
        		// select row's measured height is used as the offset so the target row sits below
        		// it.
        		final int realPosition = position + detailListView.getHeaderViewsCount();
				int offsetY = 0;
				View view = detailAdapter.getSelectView();
				if(view != null){
					offsetY = view.getMeasuredHeight();
				}
        		DebugLogger.d(TAG,"Position="+realPosition + ", Offset = "+offsetY);

				final int offsetY2 = offsetY;
				detailListView.post(new Runnable() {
					@Override
					public void run() {
						detailListView.setSelectionFromTop(realPosition, offsetY2);
					}
				});

        		detailAdapter.setPurchaseMode(getPurchaseMode());
        		// Reset only when the volume was found, so a missing volume is looked for again on
        		// the next rebuild.
        		selectedVolume = -1;
        		showContentTitleOnTitleBar(true);
        	}
        	
        }

		updateBookInfoComicView();
	}

	/**
	 * The purchase mode is pushed into the list before asking whether everything is free, and the
	 * header then gets the mode and the first item for its see-first-volume button.
	 */
	private void updateBookInfoComicView() {
		TitleEndItemList itemList = getTitleEndItemList();
		if(itemList == null) return;

		DetailContent detailContent = getDetailContent();
		if(detailContent == null) return;

		PurchaseMode pMode = getPurchaseMode();
		if(pMode == null) return;

		itemList.setPurchaseMode(pMode);
		boolean isAllFree = itemList.isAllFreeAndHaveNoLendOrBuyContent();

		detailHeaderView.setPurchaseMode(pMode, isAllFree);
		detailHeaderView.setSeeFirstVolumeButton(getTitleEndItemList().getFirstItem(), detailContent.serialYn);

		updateBookInfoButton();
	}

	@Override
	public void updateBookInfoButton() {
		TitleEndItemList titleEndItemList = getTitleEndItemList();
		if (titleEndItemList == null) {
			return;
		}

			DebugLogger.v(TAG, "titleEndItemList.isAllVolumeDownloaded()="+titleEndItemList.isAllVolumeDownloaded());
			DebugLogger.v(TAG, "titleEndItemList.isAllDownloading()="+titleEndItemList.isAllDownloading());
		if (titleEndItemList.isAllVolumeDownloaded()) {
			detailHeaderView.setVisibleButton(R.id.title_end_btn_download_all);
            detailHeaderView.setEnabledButton(R.id.title_end_btn_download_all, false);
        } else {
			detailHeaderView.setEnabledButton(R.id.title_end_btn_download_all, true);
			if (titleEndItemList.isAllDownloading()) { // 일부분이라도 다운 중일때만 다운중으로 처리함
				detailHeaderView.setVisibleButton(R.id.title_end_btn_cancel_all);
			} else if (titleEndItemList.hasStandbyLendOrBuyItem()) {
				detailHeaderView.setVisibleButton(R.id.title_end_btn_buy_all);
			} else {
				detailHeaderView.setVisibleButton(R.id.title_end_btn_download_all);
			}
        }
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (getDetailContent() != null && getDetailContent().trailerInfo != null && getDetailContent().trailerInfo.isTrailerContents) {
			View child = view.getChildAt(0);

			int top = 0;
			if (child != null) {
				top = child.getTop() * (-1);
			}
			int alpha = 255 * top / trailerBannerHeight;
			if (alpha > 255) {
				alpha = 255;
			}
			if(child instanceof TitleEndComicHeaderView){
				DebugLogger.d(TAG,"alpha value="+(alpha * 0.8f)/255.0f+", child="+child);
				fullBackgroundAlphaView.setAlpha((alpha * 0.8f)/255.0f);
			}

			changeStatusBar(view, firstVisibleItem, top, trailerBannerHeight + getPx(scrollTopForChangeText));
		} else {
			super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			// Stores only the first non-zero count, which setLoadmoreVisibility later uses to
			// attach the footer.
			if (visibleCount <= 0) {
				visibleCount = visibleItemCount;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}
	
	@Override
	public void handleDownloadAllBtnClick(boolean isShow3gAlert) {
		super.handleDownloadAllBtnClick(isShow3gAlert);

		detailHeaderView.setVisibleButton(R.id.title_end_btn_cancel_all);
		detailAdapter.notifyDataSetChanged();
	}

	@Override
	public void doCancelAllDownload() {
		super.doCancelAllDownload();
		
		detailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClickAllFree() {
		super.onClickAllFree();

		updateTitleEndItemList();
	}

	/**
	 * Returns an adapter index that does not count the header.
	 */
	public int getPosition(int contentID, int volume) {
		return detailAdapter.getPosition(contentID, volume);
	}

	/**
	 * Adds the header count before looking up the on-screen view; rows that are off screen yield
	 * no view.
	 */
	public View getViewAtPosition(int position) {
		return ListViewHelper.getViewAtPosition(detailListView, detailListView.getHeaderViewsCount() + position);
	}

	@Override
	public void downloadCompleted(int contentID, int volume) {
		int position = detailAdapter.getPosition(contentID, volume);
        if (position >= 0) {
        	TitleEndItemList titleEndItemList = getTitleEndItemList();
    		TitleEndItem titleEndItem = null;
    		if (null != titleEndItemList) {
    			titleEndItem = titleEndItemList.get(position);
    		}
            if(titleEndItem != null) {
                titleEndItem.updateStatus();
                updateBookInfoButton();

				if (titleEndItemList.isAllVolumeDownloaded()) {
					TimeStampLog.displayStamp("DOWNLOADALL");
				} else {
					TimeStampLog.displayStamp("DOWNLOADONE");
				}

                View view = getViewAtPosition(position + 1); // 하나 더해주는 것은 헤더가 포함되어 있어
				if (null != view && view instanceof TitleEndItemLayout) {
					TitleEndItemLayout itemLayout = (TitleEndItemLayout) view;
                    itemLayout.updateStatus(titleEndItem, getPurchaseMode(), position);
				} else {
					DebugLogger.w(TAG, "TitleEndItemLayout : "+view+", pos="+position);
				}
            }
        }
	}
    
    @Override
	public HashMap<Integer, String> getVolumeNames() {
		
		TitleEndItemList itemList = getTitleEndItemList();
		boolean isSerial = getTitleEndListPageModel().getDetailContent().serialYn;
		
		HashMap<Integer, String> volumeNames = new HashMap<Integer, String>();
		// 예외처리
		if (null == itemList) {
			return volumeNames;
		}
		
		ArrayList<TitleEndItem> allContentList = itemList.getAllContentList();
		// 예외처리2
		if (null == allContentList || 0 >= allContentList.size()) {
			return volumeNames;
		}
		
		for (TitleEndItem titleEndItem : allContentList) {
			ContentData contentData = titleEndItem.getContentData();
			volumeNames.put(contentData.volume, getVolumeName(contentData.volume, contentData.volumeName, isSerial));
		}
		
		return volumeNames;
	}

	/**
	 * Keeps the server's name when there is one; otherwise it formats the volume number with the
	 * serial or non-serial template.
	 */
	private String getVolumeName(int volume, String volumeName, boolean serialYn) {
		if (TextUtils.isEmpty(volumeName)) {
			StringBuilder stringBuilder = new StringBuilder();
			if (serialYn) {
				stringBuilder.append(getResources().getString(R.string.volume_fmt_serial, volume));
			} else {
				stringBuilder.append(getResources().getString(R.string.volume_fmt, volume));
			}
			volumeName = stringBuilder.toString();
		}
		return volumeName;
	}
    
	/**
	 * Returns false when the volume is not in the adapter or the list is missing.
	 */
	public boolean isItemButtonStatusIsDownloaded(int contentID, int volume) {
    	boolean result = false;
    	
    	int position = detailAdapter.getPosition(contentID, volume);
    	if (position >=0) {
    		TitleEndItemList titleEndItemList = getTitleEndItemList();
    		TitleEndItem titleEndItem = null;
    		if (null != titleEndItemList) {
    			titleEndItem = titleEndItemList.get(position);
    		}
    		if (null != titleEndItem) {
    			if (titleEndItem.getButtonStatus() == TitleEndItem.TitleEndItemButtonStatus.DOWNLOADED) {
    				result = true;
    			}
    		}
    	}
    	
		return result; 
	}

	@Override
	public void downloadFailed(int contentID, int volume, int failedResult, String errorMsg) {
		int position = detailAdapter.getPosition(contentID, volume);
        if (position >= 0) {
        	TitleEndItemList titleEndItemList = getTitleEndItemList();
    		TitleEndItem titleEndItem = null;
    		if (null != titleEndItemList) {
    			titleEndItem = titleEndItemList.get(position);
    		}
            if(titleEndItem != null) {
                titleEndItem.updateStatus();
                
    			View view = getViewAtPosition(position + 1); // 하나 더해주는 것은 헤더가 포함되어 있어
                if (null != view && view instanceof TitleEndItemLayout) {
    				BeforeDownloadFreeItemList itemList = getBeforeDnFreeList();
    				if (null != itemList && itemList.hasItem(contentID, volume)) {
    					titleEndItem.setBeforeDownloadFreeContent();
    				}
                	TitleEndItemLayout itemLayout = (TitleEndItemLayout) view;
                    itemLayout.updateStatus(titleEndItem, getPurchaseMode(), position);
                    updateBookInfoButton();
                }
            }
        }
	}
	
	@Override
	public void downloadProgress(int contentID, int volume, int percentage) {
		int position = detailAdapter.getPosition(contentID, volume);
        if (position >= 0) {
        	TitleEndItemList titleEndItemList = getTitleEndItemList();
    		TitleEndItem titleEndItem = null;
    		if (null != titleEndItemList) {
    			titleEndItem = titleEndItemList.get(position);
    		}
            if(titleEndItem != null) {
                titleEndItem.updateStatus();
                
    			View view = getViewAtPosition(position + 1); // 하나 더해주는 것은 헤더가 포함되어 있어
                if (null != view && view instanceof TitleEndItemLayout) {
                	TitleEndItemLayout itemLayout = (TitleEndItemLayout) view;
                    itemLayout.updateStatus(titleEndItem, getPurchaseMode(), position);
                    itemLayout.setProgress(percentage);
                }
            }
        }
	}

	@Override
	public void downloadStarted(int contentID, int volume) {
		int position = getPosition(contentID, volume);
        if (position >= 0) {
        	TitleEndItemList titleEndItemList = getTitleEndItemList();
    		TitleEndItem titleEndItem = null;
    		if (null != titleEndItemList) {
    			titleEndItem = titleEndItemList.get(position);
    		}
            if(titleEndItem != null) {
                titleEndItem.updateStatus();
                
    			View view = getViewAtPosition(position + 1); // 하나 더해주는 것은 헤더가 포함되어 있어
                if (null != view && view instanceof TitleEndItemLayout) {
                	TitleEndItemLayout itemLayout = (TitleEndItemLayout) view;
                    itemLayout.updateStatus(titleEndItem, getPurchaseMode(), position);
                    
        	    	DownloadedContentList.DownloadItemData downloadItem = ContentDownloadController.getInstance().get(contentID, volume);
        	        if(null != downloadItem && 0 < downloadItem.getContentLength()){
        	        	long downloadSize = downloadItem.getDownloadSize();
        	        	long contentLength = downloadItem.getContentLength();
        	        	if (0 != downloadSize && 0 !=contentLength) {
        	        		itemLayout.setProgress((int) (downloadSize * 100 / contentLength));
        	        	} else {
        	        		itemLayout.setProgress(0);
        	        	}
        	        }
                    updateBookInfoButton();
                }
            }
        }
	}
	
	@Override
	public void setPurchaseMode(PurchaseMode purchaseMode){
		getTitleEndListPageModel().setPurchaseMode(purchaseMode);
	}
	
	@Override
	public boolean setSelectAllChecked() {
		boolean bResult = false;
		if (loadMore.getVisibility() == VISIBLE) {
			return bResult;
		} else {
			TitleEndItemList titleEndItemList = getTitleEndItemList();
			if (titleEndItemList != null) {
				ArrayList<TitleEndItem> selectedItemList = titleEndItemList.getSeletedItemList();

				TitleEndInfoSelectView selectView = (TitleEndInfoSelectView) detailAdapter.getSelectView();
				if (selectView != null) {
					CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
					if (selectedItemList == null) {
						if(checkBox!=null) {
							checkBox.setChecked(false);
						}
						isSelectAll = false;
					} else {
						int selectedItemSize = selectedItemList.size();
						int titleEndListSize = titleEndItemList.getList().size();
						int standbyLendOrBuyItemCount = titleEndItemList.getStandbyLendOrBuyItemCount();

						if (checkBox != null) {
							if (selectedItemSize == standbyLendOrBuyItemCount) {
								checkBox.setChecked(true);
							} else {
								checkBox.setChecked(false);
							}
						}

						// Every pending item is selected. This holds outright when every item is
						// pending. Otherwise it holds when no item is already lent or owned, or
						// when the unselected rest is exactly the items the current mode cannot
						// act on.
						if (selectedItemSize == standbyLendOrBuyItemCount) {//다운로드, 체크박스 선택된 컨텐츠, 기티켓 선택 태그 컨텐츠, 구매 티켓 선택 태그 컨텐츠 
							if(standbyLendOrBuyItemCount == titleEndListSize){
								bResult = true;
							}else{
								bResult = isSelectAllChecked(titleEndItemList);
								
								if(!bResult){
									DebugLogger.i(TAG, "getPurchaseMode():"+getPurchaseMode() + " titleEndListSize - selectedItemSize:"+(titleEndListSize - selectedItemSize)
											+ ", getBuyOnlyItemSize="+getBuyOnlyItemSize(titleEndItemList)+", getFreeLendingOnlyItemSize="+getFreeLendingOnlyItemSize(titleEndItemList));
									if(getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && (titleEndListSize - selectedItemSize) == getLendOnlyItemSize(titleEndItemList)){
										bResult = true;
									}else if(getPurchaseMode() == PurchaseMode.LENDING_MODE && (titleEndListSize - selectedItemSize) == ((getBuyOnlyItemSize(titleEndItemList) + getFreeLendingOnlyItemSize(titleEndItemList)))){
										bResult = true;
									}
								}
							}
						} else{
							// Some pending items are unselected. This still counts as select-all
							// only if every item was pending and the unselected ones are exactly
							// those unavailable in the current mode.
							if(standbyLendOrBuyItemCount == titleEndListSize){
								if(getPurchaseMode() == PurchaseMode.LENDING_MODE && (titleEndListSize - selectedItemSize) == getBuyOnlyItemSize(titleEndItemList)){
									bResult = true;
								}else if(getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && (titleEndListSize - selectedItemSize) == getLendOnlyItemSize(titleEndItemList)){
									bResult = true;
								}
							}else{
								bResult = false;
							}
						}
						isSelectAll = bResult;
					}
				}
			}
		}
		return bResult;
	}
	
	/**
	 * Returns false as soon as any item is already lending, owned, or both; an empty list gives
	 * true.
	 */
	private boolean isSelectAllChecked(TitleEndItemList titleEndItemList){
		ArrayList<TitleEndItem> list = titleEndItemList.getList();
		
		for(TitleEndItem item : list){
			int volume = item.getContentData().volume;
			boolean isFreeVol = item.isFreeVolume();
			
			DebugLogger.d(TAG,"vol="+volume+", isFree="+ isFreeVol+",  item.getPurchaseStatus()="+item.getPurchaseStatus());
			switch (item.getPurchaseStatus()) {
	
			case LENDING:
			case EVERLASTING :
			case LENDING_EVERLASTING:
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Counts items that can only be lent and are not marked FREE, which everlasting mode cannot
	 * select.
	 */
	private int getLendOnlyItemSize(TitleEndItemList titleEndItemList){
		ArrayList<TitleEndItem> list = titleEndItemList.getList();
		int size = 0;
		for(TitleEndItem item : list){
			if(item.getContentData().isLendPossible && !item.getContentData().isBuyPossible && item.getPurchaseStatus() != TitleEndItem.TitleEndItemPurchaseStatus.FREE){
				size++;
			}
		}
		return size;
	}
	
	/**
	 * Counts items that can only be bought and are not marked FREE, which lending mode cannot
	 * select.
	 */
	private int getBuyOnlyItemSize(TitleEndItemList titleEndItemList){
		ArrayList<TitleEndItem> list = titleEndItemList.getList();
		int size = 0;
		for(TitleEndItem item : list){
			if(!item.getContentData().isLendPossible && item.getContentData().isBuyPossible && item.getPurchaseStatus() != TitleEndItem.TitleEndItemPurchaseStatus.FREE){
				size++;
			}
		}
		return size;
	}
	
	/**
	 * Counts free-lending items and free items not yet downloaded; together with buy-only items,
	 * these form the unselectable rest in lending mode.
	 */
	private int getFreeLendingOnlyItemSize(TitleEndItemList titleEndItemList){
		ArrayList<TitleEndItem> list = titleEndItemList.getList();
		
		int size = 0;
		for(TitleEndItem item : list){
			if(item.getPurchaseStatus() == TitleEndItem.TitleEndItemPurchaseStatus.FREE_LENDING || 
					(item.getPurchaseStatus() == TitleEndItem.TitleEndItemPurchaseStatus.FREE && item.getButtonStatus() == TitleEndItem.TitleEndItemButtonStatus.BEFORE_DOWNLOAD)){
				size++;
			}
		}
		return size;
	}
	/**
	 * Uses the lending message in lending mode and the buy message for any other mode, including
	 * null.
	 */
	private void showSelectAllToastMessage(){
		PurchaseMode pMode = getPurchaseMode();
        String strMsg = null;
        if (pMode == PurchaseMode.LENDING_MODE) {
			strMsg = getResources().getString(R.string.toast_msg_select_all_lend_mode);
		} else{
			strMsg = getResources().getString(R.string.toast_msg_select_all_buy_mode);
		}
        
    	Toast.makeText(getContext(), strMsg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void handleReadOnFree() {}

	/**
	 * The footer is attached only after a visible count is known, and the count check prevents
	 * adding it twice. While the count is 0, any attached footer is removed.
	 */
	private void setLoadmoreVisibility(int listTotalCount, int visibleCount) {
		if(null==detailListView || null==listViewFooterView) {
			return;
		}
		
		if(0==visibleCount) {
            if (detailListView.getFooterViewsCount() > 0) {
                detailListView.removeFooterView(listViewFooterView);
            }
        }else{
            if (detailListView.getFooterViewsCount() <= 0) {
            	detailListView.addFooterView(listViewFooterView);
            }
        }
	}

	/**
	 * 1 selects the service's also-bought text, for novels and comics only, and 0 selects the
	 * genre-popular text. Any other value, or another service type, leaves the text unchanged.
	 */
	private void setAlsoBoughtText(NaverBooksServiceType serviceType, int isAlsoBoughtContents) {
		if (isAlsoBoughtContents == 1) {
			if (NaverBooksServiceType.NOVEL == serviceType) {
				alsoBoughtText.setText(getResources().getString(R.string.also_bought_novel));
			} else if (NaverBooksServiceType.COMIC == serviceType) {
				alsoBoughtText.setText(getResources().getString(R.string.also_bought_comic));
			}
		} else if (isAlsoBoughtContents == 0) {
			alsoBoughtText.setText(getResources().getString(R.string.genre_popular_contents));
		}
	}

	@Override
	public PositionInfoGettable getDetailAdapterPositionInfo() {
		return detailAdapter;
	}

	@Override
	public void onSetSelectView(TitleEndInfoSelectView selectView) {
		CheckBox checkBox = (CheckBox) selectView.findViewById(R.id.check_all_box);
		checkBox.setOnClickListener(this);
		updateTitleEndCheckedItemLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Activity activity = getActivity();
		if (null == activity) {
			return;
		}

		AlsoBoughtContents alsoBoughtContents = alsoBoughtListAdapter.getItem(position);
		TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), (int)id, alsoBoughtContents.serviceType, -1, alsoBoughtContents.ageRestrictionType, ContentsTypeCode.getEnum(alsoBoughtContents.contentsTypeCode));

		PurchaseMode mode = getPurchaseMode();
        if (nClicks != null && serviceType != null && mode != null && alsoBoughtListAdapter != null) {
        	nClicks.alsoBoughtListClick(serviceType,mode, alsoBoughtListAdapter.isAlsoBoughtContents(), (position + 1));
        }

	}
	
	/**
	 * Row clicks toggle only volume rows whose checkbox is enabled, then recompute select-all. The
	 * local isSelectAll shadows the field; the field itself is set inside setSelectAllChecked.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (null == view) {
				return;
			}
			if (view !=null && view instanceof TitleEndItemLayout) {

                PurchaseMode pMode = getPurchaseMode();
				if (nClicks != null && pMode != null) {
					nClicks.multiCheck(serviceType, pMode);
				}
				
				TitleEndItemLayout itemLayout = (TitleEndItemLayout) view;
				if (itemLayout.isCheckBoxEnabled()) {
					itemLayout.toggle();

					// 전체 선택
                    boolean isSelectAll = setSelectAllChecked();
					if(isSelectAll && !getTitleEndItemList().isAllFreeAndHaveNoLendOrBuyContent()) {
            			showSelectAllToastMessage();        					        					
					}
				}

			}
		}
	};
	
	/**
	 * Wires the author row in the footer. Tapping another content opens its title page and reports
	 * the 1-based position; the sort button is routed to onClick.
	 */
	private void initializeAuthorOtherContentsView() {
		authorSortBtn = (Button)listViewFooterView.findViewById(R.id.sort_btn);
		authorView = (TextView)listViewFooterView.findViewById(R.id.title_author);
		authorOtherContentsText = (TextView)listViewFooterView.findViewById(R.id.other_contents_text);
		authorSortBtn.setOnClickListener(this);
		authorOtherContentsListView = (HorizontalListView) listViewFooterView.findViewById(R.id.author_other_contents_list_view);
		authorOtherContentsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Activity activity = getActivity();
				if (null == activity) {
					return;
				}

				Content content = authorOtherContentsListAdapter.getItem(position);
				TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), (int)id, content.serviceType, -1, content.ageRestrictionType, ContentsTypeCode.getEnum(content.contentsTypeCode));
				if (nClicks != null && serviceType != null) {
					nClicks.authorOtherContentClick(serviceType, (position + 1));
				}
			}
		});
		authorOtherContentsListAdapter = new HorizontalContentsListAdapter(getContext());
		authorOtherContentsListView.setAdapter(authorOtherContentsListAdapter);
	}

	@Override
	protected void requestAuthorOtherContents(int start, int display) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.AuthorOtherContentsList));
			sb.append("?" + String.format("contentId=%d", getDetailContent().content.id));
			sb.append("&" + String.format("serviceType=%s", serviceType));
			sb.append("&" + String.format("start=%d", start));
			sb.append("&" + String.format("display=%d", display));
			if (authorList != null && !authorList.isEmpty()) {
				sb.append("&" + String.format("authorId=%d", authorList.get(authorCurrentSortingIdx).id));
			} else if (getDetailContent().representAuthorId > 0) {
				sb.append("&" + String.format("authorId=%d", getDetailContent().representAuthorId));
			} else {
				return;
			}
			RequestHelper.requestAuthorOtherContentList(sb.toString(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onReceiveAuthorOtherContentsList(AuthorOtherContentsList otherContentList) {
		setAuthorSortItems(otherContentList.authorList);
		authorOtherContentsListAdapter.setContentsList(otherContentList.entryList);
		if (authorOtherContentsListAdapter.getCount() == 0) {
			listViewFooterView.findViewById(R.id.author_other_contents_layout).setVisibility(GONE);
		} else {
			listViewFooterView.findViewById(R.id.author_other_contents_layout).setVisibility(VISIBLE);
		}
		authorOtherContentsListAdapter.notifyDataSetChanged();
	}

	/**
	 * Moves the representative author to the front. One author is shown as plain text and several
	 * get a choice dialog; an empty list changes nothing on screen.
	 */
	private void setAuthorSortItems(ArrayList<Author> authorList) {
		if (authorList != null) {
			//대표 저자를 잡아서 가장 처음에 표시.
			ArrayList<Author> list = new ArrayList<Author>();
			for (Author author : authorList) {
				if (author.id == getDetailContent().representAuthorId) {
					list.add(0, author);
				} else {
					list.add(author);
				}
			}

			int count = authorList.size();

			this.authorList = list;
			// Sized from the incoming list, which has the same length as the reordered copy.
			this.authorSortItems = new String[count];

			for (int i=0; i<count; ++i) {
				final Author author = list.get(i);
				this.authorSortItems[i] = author.name;
			}

			if (authorSortItems.length == 1) {
				setAuthorText(authorSortItems[0]);
			} else if (authorSortItems.length > 1) {
				initAuthorSortDialog();
			}
		}
	}

	/**
	 * For a single author, the sort button is replaced by a plain label.
	 */
	private void setAuthorText(CharSequence author) {
		authorSortBtn.setVisibility(GONE);
		authorView.setVisibility(VISIBLE);
		authorView.setText(author);
		setOtherContentsText(true);
	}

	private void setOtherContentsText(boolean visible) {
		if (visible) {
			authorOtherContentsText.setVisibility(VISIBLE);
			// The padding is given in raw pixels, not dp.
			authorOtherContentsText.setPadding(10, 0, 0, 0);
			authorOtherContentsText.setText(getResources().getString(R.string.writer_other_contents));
		} else {
			authorOtherContentsText.setVisibility(GONE);
		}
	}

	/**
	 * Creates the dialog but does not show it; the sort button's click shows it. The initial
	 * selection follows authorCurrentSortingIdx.
	 */
	private void initAuthorSortDialog() {
		authorView.setVisibility(GONE);
		authorSortBtn.setVisibility(VISIBLE);
		authorSortBtn.setText(authorSortItems[authorCurrentSortingIdx]+" ");
		setOtherContentsText(true);
		AlertDialogForChoiceList.Builder alert = (AlertDialogForChoiceList.Builder) DialogHelper.getSingleChoiceAlertDialogBuilder(getContext());
		alert.setTitle(getResources().getString(R.string.sort));
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		alert.setSingleChoiceItems(authorSortItems, authorCurrentSortingIdx, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int sortId) {
				DebugLogger.d(TAG,"SingleChoiceItem click... sortId="+sortId);
				dialog.dismiss();
				authorSortList(sortId);
			}
		});
		authorSortDlg = alert.create();
	}

	/**
	 * Ignores re-selection of the current author. Otherwise it shows progress, requests the first
	 * 30 entries from start 1, and relabels the button.
	 */
	private void authorSortList(int sortIdx) {
		DebugLogger.d(TAG,"authorSortList sortIdx="+sortIdx+", authorCurrentSortIdx="+authorCurrentSortingIdx);
		if (authorCurrentSortingIdx != sortIdx) {
			authorCurrentSortingIdx = sortIdx;
			ProgressDialogHelper.show(getActivity());
			DebugLogger.d(TAG,"authorSortList");
			requestAuthorOtherContents(1, 30);
			authorSortBtn.setText(authorSortItems[authorCurrentSortingIdx]+" ");
		}
	}

	/**
	 * Returns false when no item list exists yet.
	 */
	public boolean isAllContentsDownloaded() {
		TitleEndItemList titleEndItemList = getTitleEndItemList();
		return titleEndItemList == null ? false : titleEndItemList.isAllVolumeDownloaded();
	}

	@Override
	public void setMustSeeFirstVolImmediatey(boolean mustSeeFirstVolImmediatey) {
		this.mustSeeFirstVolImmediatey = mustSeeFirstVolImmediatey;
	}

	@Override
	public View getSeeFirstVolButton() {
		return detailHeaderView.getSeeFirstVolumeButton();
	}
}
