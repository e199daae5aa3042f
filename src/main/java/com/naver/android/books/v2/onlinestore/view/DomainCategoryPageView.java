/*
 * Shows the category page of the online store for one service type (comic, novel or ebook), using
 * four grids: a text or image grid of genres and a text or image grid of special tabs or
 * collections. initialize must run before any request, because serviceType feeds the URLs, the
 * choice of visible grids and the click logging; a null serviceType makes serviceType.toString()
 * throw. update starts loading: either a full category fetch or a last-update check that may reuse
 * current data. Fetch results come back through onListCompleted or onListFailed, which fill or
 * clear the adapters. A tap on any grid item logs a click and opens CategoryDetailActivity for
 * that genre or tab.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.naver.android.books.v2.onlinestore.adapters.ImageGridAdapter;
import com.naver.android.books.v2.onlinestore.adapters.TextGridAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.CategoryListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ExpandableHeightGridView;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class DomainCategoryPageView extends NaverBooksBaseView implements IContentListListener {

	private static final String TAG = "DomainCategoryPageView";

	private LinearLayout comicGenreGridLayout;
	private TextGridAdapter comicGenreTextGridAdapter;
	private ExpandableHeightGridView comicGenreGridView;
	private LinearLayout comicEbookSpecialtabGridLayout;
	private ExpandableHeightGridView comicEbookSpecialtabGridView;
	private TextGridAdapter comicEbookSpecialtabTextGridAdapter;
	private LinearLayout novelSpecialtabGridLayout;
	private ExpandableHeightGridView novelSpecialtabGridView;
	private ImageGridAdapter novelSpecialtabImageGridAdapter;
	private ExpandableHeightGridView novelEbookGenreGridView;
	private ImageGridAdapter novelEbookGenreImageGridAdapter;
	/**
	 * Outside listener that hears about category list failures, and only those whose worker is a
	 * CategoryListWorker; successes are not forwarded to it.
	 */
	private IContentListListener listFailPageViewListener;

	/**
	 * Set only by initialize; until then it is null, and every click, request and result branch
	 * reads it.
	 */
	private NaverBooksServiceType serviceType;

	/**
	 * Shared by every instance and not final; passed as the start argument of
	 * requestCategoryContent.
	 */
	private static int startPos = 1;
	/**
	 * Passed as the display count, not as an end index: requestCategoryContent(startPos, endPos)
	 * asks for 30 items starting at 1.
	 */
	private static int endPos = 30;

	public DomainCategoryPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFieldVariable();
	}

	public DomainCategoryPageView(Context context) {
		super(context);
		initFieldVariable();
	}

	/**
	 * Looks up each grid and wires its click listener and adapter; every lookup needs the layout's
	 * views to exist once super(...) returns, or setExpanded would throw on null.
	 */
	private void initFieldVariable() {
        novelEbookGenreGridView = (ExpandableHeightGridView) findViewById(R.id.novel_ebook_genre_grid_view);
        novelEbookGenreGridView.setExpanded(true);
        novelEbookGenreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Maps a tapped genre to a detail screen: genre id 0 is the "all" entry and opens
                // TABTYPE_ALL with the value "ALL"; any other id opens GENRENO with the id as
                // text, so id 12 becomes "12".
                if (novelEbookGenreImageGridAdapter != null) {
                    Genre genItem = (Genre) novelEbookGenreImageGridAdapter.getItem(position);
                    if (genItem == null) {
                        return;
                    }

                    final String categoryName = genItem.name;
                    String categoryTypeValue = null;
                    OnlineStoreCategoryDetailType categoryType = null;

                    if (genItem.id == 0) {
                        categoryTypeValue = "ALL";
                        categoryType = OnlineStoreCategoryDetailType.TABTYPE_ALL;
                        nClicksCategoryGenre(categoryTypeValue);
                    } else {
                        categoryTypeValue = String.valueOf(genItem.id);
                        categoryType = OnlineStoreCategoryDetailType.GENRENO;
                        nClicksCategoryGenre(categoryTypeValue);
                    }
                    CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType , categoryName, categoryType, categoryTypeValue, RunBy.CATEGORY_FRAGMENT);
                }
            }
        });
        // Novel and ebook genres use an image grid; comic genres below use a text grid.
        novelEbookGenreImageGridAdapter = new ImageGridAdapter(getContext(), ImageGridAdapter.ImageGridType.genre);
        novelEbookGenreGridView.setAdapter(novelEbookGenreImageGridAdapter);

        comicGenreGridLayout = (LinearLayout) findViewById(R.id.comic_genre_grid_layout);
        comicGenreGridView = (ExpandableHeightGridView) findViewById(R.id.comic_genre_grid_view);
        comicGenreGridView.setExpanded(true);
        comicGenreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (comicGenreTextGridAdapter != null) {

                    // Same id-0 rule as the novel and ebook genre grid, but the click log call
                    // follows the branch once instead of sitting in each branch.
                    Genre genItem = (Genre) comicGenreTextGridAdapter.getItem(position);
                    if (genItem == null) {
                        return;
                    }

                    final String categoryName = genItem.name;
                    String categoryTypeValue = null;
                    OnlineStoreCategoryDetailType categoryType = null;

                    if (genItem.id == 0) {
                        categoryTypeValue = "ALL";
                        categoryType = OnlineStoreCategoryDetailType.TABTYPE_ALL;
                    } else {
                        categoryTypeValue = String.valueOf(genItem.id);
                        categoryType = OnlineStoreCategoryDetailType.GENRENO;
                    }
                    nClicksCategoryGenre(categoryTypeValue);
                    CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType, categoryName, categoryType, categoryTypeValue, RunBy.CATEGORY_FRAGMENT);
                }
            }
        });
        comicGenreTextGridAdapter = new TextGridAdapter(getContext(),TextGridAdapter.TextGridType.genre);
        comicGenreGridView.setAdapter(comicGenreTextGridAdapter);

        comicEbookSpecialtabGridLayout = (LinearLayout) findViewById(R.id.comic_ebook_specialtab_grid_layout);
        comicEbookSpecialtabGridView = (ExpandableHeightGridView) findViewById(R.id.comic_ebook_specialtab_grid_view);
        comicEbookSpecialtabGridView.setExpanded(true);
        comicEbookSpecialtabGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (comicEbookSpecialtabTextGridAdapter != null) {
                    // The grid type is read from the adapter at tap time, since this adapter is
                    // built without a type; it decides whether the item at the position is a
                    // SpecialCollection or a Tab, and a null type makes the tap do nothing.
                    TextGridAdapter.TextGridType textGridType = comicEbookSpecialtabTextGridAdapter.getTextGridType();
                    if (textGridType != null) {
                        String categoryName = null;
                        String categoryTypeValue = null;
                        OnlineStoreCategoryDetailType categoryType = null;
                        switch (textGridType) {
                        case specialCollection:
                            SpecialCollection colItem = (SpecialCollection) comicEbookSpecialtabTextGridAdapter.getItem(position);
                            if (colItem == null) {
                                return;
                            }
                            categoryName = colItem.name;
                            // Collections are identified by their sequence number as text, while
                            // tabs below pass their type string.
                            categoryTypeValue = String.valueOf(colItem.sequence);
                            categoryType = OnlineStoreCategoryDetailType.SPECIAL_COLLECTION;
                            break;
                        case specialTab:
                            Tab tabItem = (Tab) comicEbookSpecialtabTextGridAdapter.getItem(position);
                            if (tabItem == null) {
                                return;
                            }
                            categoryName = tabItem.name;
                            categoryTypeValue = tabItem.type;
                            categoryType = OnlineStoreCategoryDetailType.SPECIAL;
                            break;
                        // Leaves categoryName null, so the empty-name check below skips both
                        // logging and navigation.
                        default:
                            break;
                        }

                        // A missing or empty name stops the launch, so no detail screen opens
                        // without a title.
                        if (!TextUtils.isEmpty(categoryName)) {
                            nClicksCategorySpecial(categoryTypeValue);
                            CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType, categoryName, categoryType, categoryTypeValue, RunBy.CATEGORY_FRAGMENT);
                        }
                    }
                }
            }
        });
        comicEbookSpecialtabTextGridAdapter = new TextGridAdapter(getContext());
        comicEbookSpecialtabGridView.setAdapter(comicEbookSpecialtabTextGridAdapter);

        novelSpecialtabGridLayout = (LinearLayout) findViewById(R.id.novel_specialtab_grid_layout);
        novelSpecialtabGridView = (ExpandableHeightGridView) findViewById(R.id.novel_specialtab_grid_view);
        novelSpecialtabGridView.setExpanded(true);
        novelSpecialtabGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (novelSpecialtabImageGridAdapter != null) {
                    // In this grid the item at every position is read as a Tab, and every tap
                    // opens the SPECIAL detail type.
                    Tab tabItem = (Tab) novelSpecialtabImageGridAdapter.getItem(position);
                    if (tabItem == null) {
                        return;
                    }

                    String categoryName = tabItem.name;
                    String categoryTypeValue = tabItem.type;
                    OnlineStoreCategoryDetailType categoryType = OnlineStoreCategoryDetailType.SPECIAL;
                    if (!TextUtils.isEmpty(categoryName)) {
                        nClicksCategorySpecial(categoryTypeValue);
                        CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType, categoryName, categoryType, categoryTypeValue, RunBy.CATEGORY_FRAGMENT);
                    }
                }
            }
        });
        novelSpecialtabImageGridAdapter = new ImageGridAdapter(getContext(), ImageGridAdapter.ImageGridType.specialTab);
        novelSpecialtabGridView.setAdapter(novelSpecialtabImageGridAdapter);
	}

	/**
	 * Optional; with no listener set, failures only clear the grids.
	 */
	public void setListFailPageViewListener(IContentListListener listener){
	    listFailPageViewListener = listener;
	}

	/**
	 * Only switches layouts to VISIBLE and never hides any, so what another service type shows
	 * depends on the layout's defaults. Comic shows the comic genre grid and the comic/ebook
	 * special grid; novel shows the novel/ebook genre grid and the novel special grid; ebook shows
	 * the novel/ebook genre grid and the comic/ebook special grid.
	 */
	public void initialize(NaverBooksServiceType serviceType) {
		this.serviceType = serviceType;

		if (serviceType == NaverBooksServiceType.COMIC) {
			comicGenreGridLayout.setVisibility(View.VISIBLE);
		} else if (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.EBOOK) {
            // The novel/ebook genre grid has no wrapping layout, so the grid view itself is made
            // visible.
            novelEbookGenreGridView.setVisibility(View.VISIBLE);
		}

		if (serviceType == NaverBooksServiceType.NOVEL) {
		    novelSpecialtabGridLayout.setVisibility(View.VISIBLE);
		} else if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.EBOOK) {
		    comicEbookSpecialtabGridLayout.setVisibility(View.VISIBLE);
		}

	}
	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_online_store_domain_category_pageview_layout;
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker,
            ContentListRequest request) {

	    // Dismissing and logging "OPEN" happen before any check, so they close the
	    // willLoadDataWith started in requestCategoryContent even for a null or unrelated worker.
	    ProgressDialogHelper.dismiss();
	    SPLogManager.getInstance().didLoadDataWith("OPEN");

		if (worker != null && request != null) {
			if (worker instanceof CategoryListWorker) {
				// A non-empty server error code counts as failure: the two visible adapters get a
				// null data set and are redrawn empty.
				if (!TextUtils.isEmpty(request.errorCode)){
					DebugLogger.e(TAG, "requestCategoryContent reponse error from server.");
					DebugLogger.e(TAG, request.toString());

					if (serviceType == NaverBooksServiceType.COMIC) {
						comicGenreTextGridAdapter.setDataSet(null);
						comicGenreTextGridAdapter.notifyDataSetChanged();
					} else if (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.EBOOK) {
						novelEbookGenreImageGridAdapter.setDataSet(null);
						novelEbookGenreImageGridAdapter.notifyDataSetChanged();
					}


					if (serviceType == NaverBooksServiceType.NOVEL) {
					    novelSpecialtabImageGridAdapter.setDataSet(null);
                        novelSpecialtabImageGridAdapter.notifyDataSetChanged();
					} else if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.EBOOK){
					    comicEbookSpecialtabTextGridAdapter.setDataSet(null);
					    comicEbookSpecialtabTextGridAdapter.notifyDataSetChanged();
					}

				} else {
					// The same request object goes to both adapters of the current service type;
					// the hidden grids keep whatever they held.
					if (serviceType == NaverBooksServiceType.COMIC) {
						comicGenreTextGridAdapter.setDataSet(request);
						comicGenreTextGridAdapter.notifyDataSetChanged();
					} else if (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.EBOOK) {
						novelEbookGenreImageGridAdapter.setDataSet(request);
						novelEbookGenreImageGridAdapter.notifyDataSetChanged();
					}

					if (serviceType == NaverBooksServiceType.NOVEL) {
					    novelSpecialtabImageGridAdapter.setDataSet(request);
					    novelSpecialtabImageGridAdapter.notifyDataSetChanged();
					} else if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.EBOOK) {
					    comicEbookSpecialtabTextGridAdapter.setDataSet(request);
					    comicEbookSpecialtabTextGridAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
	    // Closes the progress dialog and load log just as the success path does.
	    ProgressDialogHelper.dismiss();
	    SPLogManager.getInstance().didLoadDataWith("OPEN");

	    // Unlike the error-code path in onListCompleted, a failure clears all four adapters
	    // whatever the service type, after telling the outside listener.
	    if (worker instanceof CategoryListWorker) {

		    if (listFailPageViewListener != null) {
		    	listFailPageViewListener.onListFailed(worker);
		    }

            if (novelEbookGenreImageGridAdapter != null) {
                novelEbookGenreImageGridAdapter.setDataSet(null);
                novelEbookGenreImageGridAdapter.notifyDataSetChanged();
            }

            if (comicEbookSpecialtabTextGridAdapter != null) {
                comicEbookSpecialtabTextGridAdapter.setDataSet(null);
                comicEbookSpecialtabTextGridAdapter.notifyDataSetChanged();
            }

            if (novelSpecialtabImageGridAdapter != null) {
                novelSpecialtabImageGridAdapter.setDataSet(null);
                novelSpecialtabImageGridAdapter.notifyDataSetChanged();
            }

		    if (comicGenreTextGridAdapter != null) {
		        comicGenreTextGridAdapter.setDataSet(null);
		        comicGenreTextGridAdapter.notifyDataSetChanged();
		    }

		}
	}

	/**
	 * Builds the query by appending to the API base URL; start 1 and display 30 give
	 * "?start=1&display=30&serviceType=" followed by serviceType.toString().
	 */
	public void requestCategoryContent(int start, int display) {
	    String requestUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
        requestUrl += "?" + String.format("start=%d", start);
        requestUrl += "&" + String.format("display=%d", display);
        requestUrl += "&" + String.format("serviceType=%s", serviceType.toString());

        // The page name for logging is the class simple name followed by the service type, so each
        // service type is logged as its own page.
        SPLogManager.getInstance().setCurPage(this.getClass().getSimpleName() + serviceType.toString());
        SPLogManager.getInstance().willLoadDataWith("OPEN");
        // Passes this view as listener, so the result lands in onListCompleted or onListFailed
        // above.
        RequestHelper.requestCateoryList(requestUrl, this);
	}

	/**
	 * Asks the server when the category data last changed, so data already shown can be kept
	 * instead of fetched again.
	 */
	public void requestCategoryLastUpdateDate() {
	    String requestUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryLastUpdate);
        requestUrl += "?" + String.format("serviceType=%s", serviceType.toString());

        RequestHelper.requestContentLastUpdate(requestUrl, new IContentListListener() {

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // If the check itself fails, the full list is fetched anyway, without showing the
                // progress dialog.
                requestCategoryContent(startPos, endPos);
            }

            @Override
            public void onListCompleted(AbstractContentListWorker worker,
                    ContentListRequest request) {

                // The result can be null; the null case falls through to a full reload below.
                LastUpdateMsgData result = (LastUpdateMsgData) request.getResult();
                DebugLogger.v(TAG, "Category LastUpdate: " + (result != null ? result : "null"));

                // If either of these two adapters is null, the callback does nothing at all: no
                // refresh and no reload.
                if (novelEbookGenreImageGridAdapter != null && comicEbookSpecialtabTextGridAdapter != null) {

                    // last_update 값이 같은 경우, 기존 데이터로 update 합니다.
                    if (result != null && !TextUtils.isEmpty(novelEbookGenreImageGridAdapter.getLastUpdate()) && novelEbookGenreImageGridAdapter.getLastUpdate().equals(result.lastUpdate)) {
                        // Only the stored last-update of the novel/ebook genre adapter is
                        // compared, whatever the service type, and only these two adapters are
                        // redrawn.
                        novelEbookGenreImageGridAdapter.notifyDataSetChanged();
                        comicEbookSpecialtabTextGridAdapter.notifyDataSetChanged();
                    } else {
                        // Differing or missing timestamps trigger a full fetch, with the progress
                        // dialog closed later by onListCompleted or onListFailed.
                        ProgressDialogHelper.show(getActivity());
                        requestCategoryContent(startPos, endPos);
                    }
                }
            }
        });

	}

	/**
	 * Entry point for showing the page. Whether data exists is judged by the novel/ebook genre
	 * adapter for every service type: empty means a full fetch with a progress dialog; otherwise
	 * the grid is redrawn and requestCategoryLastUpdateDate decides whether to reload.
	 */
	public void update() {
	    if (novelEbookGenreImageGridAdapter.isEmpty() ) {
	        ProgressDialogHelper.show(getActivity());
            requestCategoryContent(startPos, endPos);
	    } else {
	        novelEbookGenreImageGridAdapter.notifyDataSetChanged();
	        requestCategoryLastUpdateDate();
	    }
	}

	/**
	 * Logs a genre tap per service type: comic and novel pass the "ALL" value or the genre id;
	 * ebook enqueues a fixed "bct.list" event and ignores the value.
	 */
	private void nClicksCategoryGenre(String value) {
	    switch (serviceType) {
        case COMIC:
            OnlineStoreNClicks.comicCategoryGenre(value);
            break;
        case NOVEL:
            OnlineStoreNClicks.novelCategoryGenre(value);
            break;
        case EBOOK:
            NClicks.getInstance().enqueue("bct.list", 0, 0);
            break;
        default:
            break;
        }
	}

	/**
	 * Logs a special-tab tap for comic and novel only; ebook and any other type record nothing,
	 * though the detail screen still opens.
	 */
	private void nClicksCategorySpecial(String value) {
	    switch (serviceType) {
        case COMIC:
            OnlineStoreNClicks.comicCategorySpecial(value);
            break;
        case NOVEL:
            OnlineStoreNClicks.novelCategorySpecial(value);
            break;
        default:
            break;
        }
	}
}
