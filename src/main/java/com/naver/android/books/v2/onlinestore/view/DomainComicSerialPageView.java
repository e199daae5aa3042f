/*
 * Shows the serial comic categories as an image grid and opens a sub-page for the tapped category.
 * update() loads the list at once when the adapter is empty. Otherwise it first asks the server
 * for a last-update stamp and reloads only when that stamp differs from the adapter's.
 * onListCompleted fills the adapter and rebuilds two parallel lists of category names and codes,
 * and onItemClick hands both lists and the tapped position to ComicSerialSubPageActivity.
 * serviceType must be set through setServiceType or initialize before any request, because each
 * request URL calls its toString.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.naver.android.books.v2.onlinestore.activity.ComicSerialSubPageActivity;
import com.naver.android.books.v2.onlinestore.adapters.ImageGridAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.CategoryListWorker;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ExpandableHeightGridView;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.util.ArrayList;

public class DomainComicSerialPageView extends NaverBooksBaseView implements AdapterView.OnItemClickListener, IContentListListener {

    private static final String TAG = "DomainComicSerialPageView";

    /**
     * Shared by every instance and used as the start and display query values, so each load sends
     * start=1 and display=30.
     */
    private static int startPos = 1;
    private static int endPos = 30;

    private NaverBooksServiceType serviceType;

	// notified when the category list fails to load
	private IContentListListener listFailPageViewListener;

	private ExpandableHeightGridView serialCategoryGridView;

	private ImageGridAdapter imageGridAdapter;

	/**
	 * Kept index-aligned with serialCategoryCodes, both in the order of the adapter's serial
	 * category list, so one grid position picks the matching name and code.
	 */
	private ArrayList<String> serialCategoryNames = new ArrayList<String>();
	private ArrayList<String> serialCategoryCodes = new ArrayList<String>();


    public DomainComicSerialPageView(Context context) {
        super(context);

        initFieldVariable();
    }

    public DomainComicSerialPageView(Context context, final AttributeSet attrs) {
        super(context, attrs);

        initFieldVariable();
    }

    private void initFieldVariable() {

		// The grid must already be in this view's hierarchy when the constructor runs, or
		// findViewById returns null and setOnItemClickListener throws.
		serialCategoryGridView = (ExpandableHeightGridView) findViewById(R.id.serial_category_grid_view);
		serialCategoryGridView.setOnItemClickListener(this);
		imageGridAdapter = new ImageGridAdapter(getContext(), ImageGridAdapter.ImageGridType.serial);
		serialCategoryGridView.setAdapter(imageGridAdapter);
		serialCategoryGridView.setExpanded(true);
    }

    public void setServiceType(final NaverBooksServiceType serviceType) {
        this.serviceType = serviceType;
    }

	public void setListFailPageViewListener(final IContentListListener listFailPageViewListener) {
		this.listFailPageViewListener = listFailPageViewListener;
	}
	
	/**
	 * Unlike setServiceType, this also makes the grid visible.
	 */
	public void initialize(final NaverBooksServiceType serviceType) {
		this.serviceType = serviceType;

		serialCategoryGridView.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_online_store_domain_comic_serial_pageview_layout;
	}

    @Override
    public void onListCompleted(final AbstractContentListWorker worker, final ContentListRequest request) {

        // The progress dialog is dismissed before any check, so it closes even when the callback
        // is ignored or reports an error.
        ProgressDialogHelper.dismiss();

        SPLogManager.getInstance().didLoadDataWith("OPEN");
        
		// Only category-list results are handled; completions from other workers stop here after
		// the logging above.
		if (worker == null || request == null || worker instanceof CategoryListWorker == false) {
			return;
		}
		
		if (imageGridAdapter == null) {
			DebugLogger.e(TAG, "tileGridAdapter() is null");
			return;
		}
		
		// A non-empty errorCode empties the grid, but the name and code lists keep their previous
		// contents.
		if (!TextUtils.isEmpty(request.errorCode)) {
			DebugLogger.e(TAG, "requestCategoryContent reponse error from server.");
			DebugLogger.e(TAG, request.toString());
			imageGridAdapter.setDataSet(null);
			imageGridAdapter.notifyDataSetChanged();
			return;
		}

		imageGridAdapter.setDataSet(request);

        imageGridAdapter.notifyDataSetChanged();

        ArrayList<SerialCategory> serialCategoryList = imageGridAdapter.getSerialCategoryList();
        // The lists are cleared and refilled only when the adapter yields a category list, so a
        // null list leaves the previous names and codes in place.
        if (serialCategoryList != null) {

            serialCategoryNames.clear();
            serialCategoryCodes.clear();

            for (SerialCategory item : serialCategoryList) {
                serialCategoryCodes.add(item.serialCategoryCode);
                serialCategoryNames.add(item.serialCategoryName);
            }
        }
    }
    
	@Override
	public void onListFailed(final AbstractContentListWorker worker) {

        ProgressDialogHelper.dismiss();

        SPLogManager.getInstance().didLoadDataWith("OPEN");

		// A category-list failure is forwarded to listFailPageViewListener, if one is set, and
		// empties the grid; failures from other workers only close the dialog and log.
		if (worker instanceof CategoryListWorker) {
			if (listFailPageViewListener != null) {
				listFailPageViewListener.onListFailed(worker);
			}
			if (imageGridAdapter != null) {
				imageGridAdapter.setDataSet(null);
				imageGridAdapter.notifyDataSetChanged();
			}
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes serialCategoryCodes directly, so it relies on onListCompleted having
        // filled the list in grid order; an index past the list's end throws
        // IndexOutOfBoundsException.
        OnlineStoreNClicks.comicSerial(serialCategoryCodes.get(position));

		Intent intent = new Intent(getActivity(), ComicSerialSubPageActivity.class);
		intent.putStringArrayListExtra("serialCategoryNames", serialCategoryNames);
		intent.putStringArrayListExtra("serialCategoryCodes", serialCategoryCodes);
		intent.putExtra("serialCategoryPosition", position);
		getActivity().startActivity(intent);
	}

    /**
     * Builds the URL by appending query parameters to the API base. With the static defaults it
     * ends in ?start=1&display=30&serviceType=<service type name>&categoryType=serial, and the
     * result comes back through this view's onListCompleted or onListFailed.
     */
    public void requestCategoryContent(int startPos, int endPos) {
    	
		String baseUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
	    String urlStart = "?" + String.format("start=%d", startPos);
	    String urlDiplay = "&" + String.format("display=%d", endPos);
	    String urlServiceType = "&" + String.format("serviceType=%s", serviceType.toString());
	    String urlCategoryType = "&" + String.format("categoryType=%s", "serial");

	    RequestHelper.requestCateoryList(baseUrl + urlStart + urlDiplay + urlServiceType + urlCategoryType, this);
        
        // The page and the start of the load are recorded after the request is issued; both result
        // callbacks report the matching didLoadDataWith("OPEN").
        SPLogManager.getInstance().setCurPage(this.getClass());
        SPLogManager.getInstance().willLoadDataWith("OPEN");
    }

    public void requestCategoryLastUpdateDate() {

        String baseUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryLastUpdate);
        String urlServiceType = "?" + String.format("serviceType=%s", serviceType.toString());

        // The anonymous listener keeps the stamp response away from this view's own
        // onListCompleted, which handles only category-list workers.
        RequestHelper.requestContentLastUpdate(baseUrl + urlServiceType, new IContentListListener() {

            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                LastUpdateMsgData lastupdatemsg = (LastUpdateMsgData) request.getResult();
                DebugLogger.v(TAG, "Category LastUpdate: " + lastupdatemsg);
                if (imageGridAdapter != null) {
                    // Data counts as fresh only when the response has a stamp, the adapter holds a
                    // non-empty one and the two are equal. For example, adapter "A" with response
                    // "A" only redraws, while an empty adapter stamp leads to a reload.
                    if (lastupdatemsg != null && !TextUtils.isEmpty(imageGridAdapter.getLastUpdate())
                            && imageGridAdapter.getLastUpdate()
                                    .equals(lastupdatemsg.lastUpdate)) {
						imageGridAdapter.notifyDataSetChanged();
                    } else {
                        // A reload here shows the progress dialog, while the failure path below
                        // reloads without one.
                        ProgressDialogHelper.show(getActivity());
                        requestCategoryContent(startPos, endPos);
                    }
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // If the stamp cannot be fetched, the category list is requested anyway, with no
                // progress dialog.
                requestCategoryContent(startPos, endPos);
            }
        });
    }

	public void update() {
		// An empty adapter means there are no categories to show, so the list is fetched straight
		// away; otherwise the current rows are redrawn and freshness is checked first.
		if (imageGridAdapter.isEmpty()) {
            ProgressDialogHelper.show(getActivity());
            requestCategoryContent(startPos, endPos);
		} else {
			imageGridAdapter.notifyDataSetChanged();
			requestCategoryLastUpdateDate();
		}
	}

}
