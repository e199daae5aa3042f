/*
 * Lists event exhibitions for one service type in a list inherited from DomainBaseListView, and
 * opens a category detail screen for the tapped event. For NOVEL and COMIC it also shows an item
 * count and a genre filter. The genre list is taken once from the first successful response, with
 * an "all genres" entry put in front. Choosing a genre in the dialog clears the list and requests
 * it again with a genreNo parameter. requestLastUpdateDate compares the server's last-update stamp
 * with the adapter's and reloads only when they differ, and both full loads and failures return
 * through this view's onListCompleted and onListFailed.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.dialog.GeneralDialogFragment;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.onlinestore.adapters.EventChartAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.Brand;
import com.nhn.android.nbooks.model.CategoryListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.onlinestore.view.DomainBaseListView;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;

public class DomainEventListView extends DomainBaseListView implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "DomainEventListView";

    private TextView listCountView;
    private LinearLayout sortView;
    private View ebookTopLine;

    private TextView genreBtnView;
    private ArrayList<Genre> mGenreList;
    private AlertDialog mGenreDlg;
    /**
     * Index into mGenreList, where 0 is the inserted "all genres" entry; the dialog uses it as the
     * preselected choice and requestEventExhibitionList reads it to build the filter.
     */
    private int currentGenreIdx = 0;

    public DomainEventListView(Context context) {
        super(context);
        initFieldVariable();
    }

    public DomainEventListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initFieldVariable();
    }

    private void initFieldVariable() {
        sortView = (LinearLayout) findViewById(R.id.sort_view);
        ebookTopLine = (View) findViewById(R.id.ebook_topline);
        listCountView = (TextView) findViewById(R.id.list_item_count);
        genreBtnView = (TextView) findViewById(R.id.btn_genre);
        genreBtnView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_online_store_domain_event_list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        EventChartAdapter adapter = getEventChartAdapter();

        if (adapter == null) {
            return;
        }

        EventCollection data = (EventCollection) adapter.getItem(position);

        if (data == null) {
            return;
        }

        // An empty eventTypeCode falls back to EVENT; any other code must match an
        // OnlineStoreCategoryDetailType constant name exactly, since valueOf is case-sensitive.
        OnlineStoreCategoryDetailType type;
        if (TextUtils.isEmpty(data.eventTypeCode)) {
            type = OnlineStoreCategoryDetailType.EVENT;
        } else {

            try {
                type = OnlineStoreCategoryDetailType.valueOf(data.eventTypeCode);
            } catch (IllegalArgumentException e) {
                // An unknown code shows general dialog 801 and opens nothing; this path casts the
                // context to MainActionBarActivity, so the view must be hosted by one.
                GeneralDialogFragment dialog = GeneralDialogFragment.newInstance(801);
                dialog.show(((MainActionBarActivity) getContext()).getSupportFragmentManager(), "dialog");
                return;
            }
        }

        String exhibitionTitle = data.eventTitle;
        // The event number, as a string, is the value given to the detail screen for the resolved
        // type.
        String typeValue = String.valueOf(data.eventNo);

        // The click is logged only after the type has resolved, so events rejected above are not
        // counted.
        nClicksEvent();

        CategoryDetailActivity.runCategoryDetailActivity(getActivity(), serviceType, exhibitionTitle, type, typeValue,
                RunBy.EVENT_FRAGMENT);
    }

    @Override
    public void initialize(final NaverBooksServiceType serviceType) {
        super.initialize(serviceType);

        // NOVEL and COMIC get the count header, starting at 0, and the sort bar with the genre
        // button; every other service type gets only ebookTopLine.
        if (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.COMIC) {
            setContentCountText(0);
            sortView.setVisibility(View.VISIBLE);
        } else {
            ebookTopLine.setVisibility(View.VISIBLE);
        }
    }

    private void setContentCountText(int count) {
        String text = String.format(getResources().getString(R.string.category_subtitle), count);
        listCountView.setText(text);
    }

    @Override
    public void onListCompleted(final AbstractContentListWorker worker, final ContentListRequest request) {
        // The base class handles the response first; isLoading is then cleared for every callback,
        // including the ones ignored below.
        super.onListCompleted(worker, request);
        ProgressDialogHelper.dismiss();

        isLoading = false;
        SPLogManager.getInstance().didLoadDataWith("OPEN");

        if (worker == null || request == null || worker instanceof CategoryListWorker == false) {
            return;
        }

        EventChartAdapter adapter = getEventChartAdapter();

        if (adapter == null) {
            DebugLogger.e(TAG, "getEventChartAdapter() is null");
            return;
        }

        // A server error code empties the list and skips the genre setup and the count update.
        if (!TextUtils.isEmpty(request.errorCode)) {
            DebugLogger.e(TAG, "request EventExhibitionList reponse error from server.");
            DebugLogger.e(TAG, request.toString());
            adapter.setDataSet(null);
            adapter.notifyDataSetChanged();
            return;
        }

        // The cast names the eight entry types of a category response; only entries2, the genres,
        // is read here, while the request itself goes to setDataSet below.
        CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> allData = (CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand>) request
                .getResult();

        if (allData != null) {
            // Rows are cleared before setDataSet only when the response has a result; a null
            // result goes straight to setDataSet.
            adapter.clearList();

            // The genre list is built only once, on the first successful NOVEL or COMIC response;
            // later responses, including filtered ones, leave the list and the dialog unchanged.
            if (mGenreList == null
                    && (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.COMIC)) {
                if (allData.entries2 != null) {
                    // The clone of entries2 is the list that later receives the "all genres" entry
                    // at index 0.
                    mGenreList = (ArrayList<Genre>) allData.entries2.clone();
                }

                // With no genres there is no filter dialog.
                if (mGenreList != null && mGenreList.size() > 0) {
                    addAllTabToGenreCategory();

                    initGenreDialog();
                }
            }
        }

        adapter.setDataSet(request);

        // The header shows the adapter's total count after the new data set is applied.
        setContentCountText(adapter.getTotalCount());

        configLoadMoreButton();

        adapter.notifyDataSetChanged();
    }

    /**
     * Item i of the dialog is mGenreList.get(i).name, so dialog indices equal list indices; for
     * example, server genres [A, B] become [all, A, B], and choosing the third item calls
     * sortList(2).
     */
    private void initGenreDialog() {
        if (mGenreList == null || mGenreList.size() < 1) {
            return;
        }

        String[] genreItemList = new String[mGenreList.size()];
        for (int i = 0; i < genreItemList.length; i++) {
            genreItemList[i] = mGenreList.get(i).name;
        }

        AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(getContext());
        alert.setTitle(getResources().getString(R.string.genre));
        // Cancelling does nothing, so the selected genre and the list stay as they were.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // The label shows the genre at currentGenreIdx, which is 0 ("all genres") here, since the
        // dialog is built before any choice can be made.
        genreBtnView.setText(mGenreList.get(currentGenreIdx).name);
        alert.setSingleChoiceItems(genreItemList, currentGenreIdx, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int genreId) {
                dialog.dismiss();
                sortList(genreId);
            }
        });

        mGenreDlg = alert.create();
    }

    private void sortList(int genreIdx) {
        // 바로 이전에 조회한 genre는 조회하지 않음.
        if (currentGenreIdx == genreIdx) {
            return;
        }

        {
            // Old rows are cleared and redrawn before the request, so the previous genre's results
            // are not shown while the new ones load.
            EventChartAdapter adapter = getEventChartAdapter();
            if (adapter != null) {
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }
        }

        initLoadMoreButton();

        // currentGenreIdx must change before requestEventExhibitionList, which reads it to build
        // the genreNo parameter.
        currentGenreIdx = genreIdx;
        requestEventExhibitionList(startPos, endPos);

        genreBtnView.setText(mGenreList.get(currentGenreIdx).name);
    }

    /**
     * Inserts a genre with id 0 and count 0 at index 0, which shifts every server genre up by one;
     * requestEventExhibitionList never sends this entry's id, because index 0 means no filter.
     */
    private void addAllTabToGenreCategory() {
        Genre.Builder gb = new Genre.Builder();
        gb.setName(getResources().getString(R.string.category_all_genre));
        gb.setContentCount(0);
        gb.setId(0);
        Genre genreItem = gb.build();
        mGenreList.add(0, genreItem);
    }

    @Override
    public void onListFailed(final AbstractContentListWorker worker) {
        super.onListFailed(worker);
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith("OPEN");

        // Only category-list failures reset isLoading and empty the list, while the base class's
        // onListFailed above runs for every worker.
        if (worker instanceof CategoryListWorker) {
            if (isLoading) {
                isLoading = false;
            }
            EventChartAdapter adapter = getEventChartAdapter();
            if (adapter != null) {
                adapter.setDataSet(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void requestEventExhibitionList(int startPos, int endPos) {
        // An empty genre string means no filter is sent: for services other than NOVEL and COMIC,
        // before the genre list exists, and when "all genres" is selected. For example, index 2 in
        // [all, A, B] gives "&genreNo=" followed by B's id.
        String genre = "";

        if ((serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.COMIC)
                && mGenreList != null && mGenreList.size() > 0) {
            // index 0 is the "all genres" entry, which sends no genre filter
            if (currentGenreIdx != 0) {
                genre = "&genreNo=" + mGenreList.get(currentGenreIdx).id;
            }
        }

        // The page name joins the simple class name with the service type name, so each service's
        // event page is logged separately.
        SPLogManager.getInstance().setCurPage(getClass().getSimpleName() + serviceType.toString());
        SPLogManager.getInstance().willLoadDataWith("OPEN");

        // The response returns to this view's onListCompleted or onListFailed.
        RequestHelper.requestEventExhibitionList(serviceType.toString(), genre, this);
    }

    public void requestEventLastUpdateDate() {
        RequestHelper.requestEventLastUpdate(serviceType.toString(), new IContentListListener() {

            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                LastUpdateMsgData lastupdatemsg = (LastUpdateMsgData) request.getResult();
                DebugLogger.v(TAG, "Event LastUpdate: " + lastupdatemsg);
                EventChartAdapter adapter = getEventChartAdapter();
                if (adapter != null) {
                    // Rows are only redrawn when the response stamp equals the adapter's non-null
                    // stamp; otherwise the load-more state is reset and the list is fetched again
                    // under a progress dialog.
                    if (lastupdatemsg != null && adapter.getLastUpdate() != null
                            && adapter.getLastUpdate().equals(lastupdatemsg.lastUpdate)) {
                        adapter.notifyDataSetChanged();
                    } else {
                        initLoadMoreButton();
                        ProgressDialogHelper.show(getActivity());
                        requestEventExhibitionList(startPos, endPos);
                    }
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // If the stamp request fails, the list is fetched anyway, without a progress
                // dialog or a load-more reset.
                requestEventExhibitionList(startPos, endPos);
            }
        });
    }

    /**
     * Returns null unless the base class's current adapter is an EventChartAdapter, which is why
     * every caller in this view checks for null.
     */
    private EventChartAdapter getEventChartAdapter() {
        AbstractChartAdapter currentAdapter = super.getCurrentAdapter();
        if (currentAdapter != null && currentAdapter instanceof EventChartAdapter) {
            return (EventChartAdapter) currentAdapter;
        }

        return null;
    }

    @Override
    protected AbstractChartAdapter createAbstractChartAdapter() {
        // Supplies the adapter type that getEventChartAdapter expects.
        EventChartAdapter adapter = new EventChartAdapter(getContext());

        return adapter;
    }

    @Override
    public void requestContentList(int startPos, int endPos) {
        // The base request logic runs first, and then the event exhibition request is sent.
        super.requestContentList(startPos, endPos);

        requestEventExhibitionList(startPos, endPos);
    }

    @Override
    public void requestLastUpdateDate() {
        requestEventLastUpdateDate();
    }

    /**
     * Left empty, so load-more clicks are not logged for this view.
     */
    @Override
    public void requestLoadmoreNClicks() {

    }

    /**
     * Left empty, so move-to-top clicks are not logged for this view.
     */
    @Override
    public void requestMoveTopNClicks() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.btn_genre:
            // The dialog exists only after a NOVEL or COMIC load that returned genres; it is not
            // reopened while showing, and each opening is logged with the service type.
            if (mGenreDlg != null && !mGenreDlg.isShowing()) {
                mGenreDlg.show();
                OnlineStoreNClicks.selectGeneres(serviceType, 6);
            }
            break;
        }
    }

    private void nClicksEvent() {
        // Each of EBOOK, COMIC and NOVEL logs its own banner click code; other service types log
        // nothing.
        switch (serviceType) {
        case EBOOK:
            NClicks.getInstance().enqueue("bev.banner", 0, 0);
            break;
        case COMIC:
            NClicks.getInstance().enqueue("cev.banner", 0, 0);
            break;
        case NOVEL:
            NClicks.getInstance().enqueue("nev.banner", 0, 0);
            break;
        default:
            break;
        }
    }
}
