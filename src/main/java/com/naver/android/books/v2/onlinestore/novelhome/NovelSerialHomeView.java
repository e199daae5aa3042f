/*
 * Shows the serial-novel home as a genre pager. A server request returns the genre list and the
 * cards of one genre; the response builds the pager, picks one of two tab strips and caches a card
 * adapter for that genre's position. Later tab changes arrive through onPageSelected, which reuses
 * a cached adapter or requests that position again. The request and its callback share state
 * through tempPosition and tempGroupCode, and update clears everything and starts over.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.naver.android.books.v2.home.operator.HomeCardDecorator;
import com.naver.android.books.v2.home.operator.HomeCardNovelDecorator;
import com.naver.android.books.v2.home.operator.HomeCardOperator;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.naver.android.books.v2.util.ErrorMessageManageable;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.NovelSerialCategory;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.utils.PagerSlidingTabStrip;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NovelSerialHomeView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * The five genre codes NClickMethod compares against categoryCode; any other code produces no
     * click event.
     */
    public static final String E_ROMANCE = "ROMANCE";
    public static final String E_FANTASY = "FANTASY";
    public static final String E_CHIVALRY = "CHIVALRY";
    public static final String E_HISTORY_N_WAR = "HISTORY_N_WAR";
    public static final String E_MYSTERY = "MYSTERY";

    /**
     * Allows one automatic retry when the server answers error code 101; nothing sets it back to
     * true, so a later 101 shows the error view.
     */
    private boolean isErrorCode101 = true;

    private NovelSerialHomeViewPager pager;
    private PagerSlidingTabStrip tabs;
    private RelativeLayout contentView;
    private NovelSerialHomeGenreViewDelegator novelSerialHomeGenreView;
    private NovelSerialTrickTabStrip trickTabs;
    /**
     * Genres in pager order; null until the first successful response, and that null state is what
     * makes the callback rebuild the pager and tabs.
     */
    private ArrayList<NovelSerialHomeGenre> genres;
    /**
     * Card adapters cached by pager position; a missing entry makes onPageSelected request that
     * genre again.
     */
    private SparseArrayCompat<NovelSerialHomeGenreAdapter> adapters;

    /**
     * Genre code waiting to become a position; it is resolved at request time when genres exist,
     * or in the callback right after genres are built, then set back to null.
     */
    private String tempGroupCode = null;
    /**
     * Position whose cards the pending request will show and whose adapter slot it fills.
     */
    private int tempPosition = 0;

    /**
     * True when the strip of at most five evenly spaced tabs is used instead of the sliding strip;
     * chosen when the genre list is built.
     */
    private boolean useTrickTabs = false;

    /**
     * Drops the genre list, cached adapters, tab listener and pager content, then reloads starting
     * at the given genre code or, when it is null, the last genre code saved in preferences.
     */
    public void update(String lastOpenCategoryCode) {
        if (genres != null) {
            genres.clear();
            genres = null;
        }

        if (adapters != null) {
            adapters.clear();
            adapters = null;
        }

        // Removing this view as tab listener first keeps a page change caused by clearing the
        // pager from reaching onPageSelected, which reads genres and adapters that are now null.
        if (useTrickTabs) {
            trickTabs.setOnPageChangeListener(null);
            pager.setAdapter(null);
            novelSerialHomeGenreView.setAdapter(null, 0);
        } else {
            tabs.setOnPageChangeListener(null);
            pager.setAdapter(null);
            novelSerialHomeGenreView.setAdapter(null, 0);
        }

        // Position 0 is only provisional: genres is null now, so the group code is kept and turned
        // into the real position once the new genre list arrives.
        requestNovelSerailContent(0,
                lastOpenCategoryCode == null ? PreferenceHelper.getInstance().getSerialHomeLastGenreCode() : lastOpenCategoryCode);
    }

    /**
     * Card operator handed to each genre adapter; it stays null unless the context is a
     * MainActionBarActivity.
     */
    private HomeCardDecorator operator = null;

    public NovelSerialHomeView(Context context) {
        super(context);
        inflate();
    }

    public NovelSerialHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public NovelSerialHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Inflates the layout into this view, finds the pager and both tab strips, and wraps the
     * content area in the delegator that shows one genre's cards at a time.
     */
    private void inflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.v2_novel_serial_home_view, this);

        pager = (NovelSerialHomeViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        trickTabs = (NovelSerialTrickTabStrip) findViewById(R.id.trick_tabs);

        RelativeLayout contentView = (RelativeLayout) findViewById(R.id.content);
        novelSerialHomeGenreView = new NovelSerialHomeGenreViewDelegator(contentView);
        novelSerialHomeGenreView.init();

        if (getContext() instanceof MainActionBarActivity) {
            MainActionBarActivity activity = (MainActionBarActivity) getContext();
            operator = new HomeCardOperator(activity, activity.getSupportFragmentManager(), RunBy.SERIAL_HOME_FRAGMENT);
            // The plain operator is wrapped in the novel decorator, which also gets this view;
            // adapters only receive the decorated one.
            operator = new HomeCardNovelDecorator((HomeCardOperator) operator, this);
        }
    }

    /**
     * Records the target, derives the category code to request, shows the progress dialog and
     * sends the request. Example: with genres [ROMANCE, FANTASY] loaded, (1, null) requests
     * FANTASY for position 1, while (0, "FANTASY") resolves to position 1 and requests "FANTASY".
     */
    private void requestNovelSerailContent(final int position, String groupCode) {
        // The callback reads this view's operator and registers it as tab listener through this
        // reference, and shows an empty genre view when the reference has been cleared.
        final WeakReference<NovelSerialHomeView> weakListener = new WeakReference<NovelSerialHomeView>(this);

        String categoryCode = groupCode;

        tempPosition = position;
        tempGroupCode = groupCode;

        // Without a genre list the code cannot be mapped yet, so categoryCode stays the given
        // group code, possibly null, and tempGroupCode stays set for the callback.
        if (genres != null) {
            if (tempGroupCode != null) {
                tempPosition = searchPositionWithGroupCode(tempGroupCode);
                tempGroupCode = null;
            } else {
                // A null group code with a loaded list means the caller passed a pager position,
                // so that genre supplies the category.
                NovelSerialHomeGenre genre = genres.get(tempPosition);
                categoryCode = genre.categoryCode;
            }
        }

        startIndicator();

        // SPLog
        SPLogManager.getInstance().setCurPage(getClass());
        SPLogManager.getInstance().willLoadDataWith("OPEN");

        RequestHelper.requestNovelSerialHome(categoryCode, new IContentListListener() {

            @Override
            public void onListCompleted(AbstractContentListWorker contentListWorker, ContentListRequest request) {
                stopIndicator();

                // SPLog
                SPLogManager.getInstance().didLoadDataWith("OPEN");

                if (contentListWorker != null && request != null) {
                    if (!TextUtils.isEmpty(request.errorCode)) {
                        // Error 101 is retried once with no category code; any other code, or a
                        // second 101, shows the server error view.
                        if ("101".equals(request.errorCode) && isErrorCode101) {
                            isErrorCode101 = false;
                            requestNovelSerailContent(0, null);
                        } else {
                            ErrorMessageManageable errorMessageManagable = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
                            // The error code goes through Integer.valueOf, so this path expects a
                            // numeric code.
                            errorMessageManagable.show(Integer.valueOf(request.errorCode),request.errorMsg);
                        }
                    } else {
                        HomeContents contents = (HomeContents) request.getResult();

                        if (contents.sectionList != null) {
                            // Only the first successful response after construction or update
                            // builds genres, the pager adapter and the tabs; later responses only
                            // add one genre's cards.
                            if (genres == null) {
                                genres = createGenreList(contents);

                                adapters = createEmptyAdapters(genres.size());

                                // The adapter must be on the pager before a strip is attached,
                                // since the trick strip reads page count and titles from it in
                                // setViewPager.
                                pager.setAdapter(new NovelSerialHomePagerAdapter(getContext(), genres));

                                // Example: five genres get the trick strip, six get the sliding
                                // strip; the unused strip is hidden, not removed.
                                useTrickTabs = genres.size() <= 5;

                                if (useTrickTabs) {
                                    trickTabs.setViewPager(pager);
                                    tabs.setVisibility(INVISIBLE);
                                    trickTabs.setVisibility(VISIBLE);
                                } else {
                                    tabs.setViewPager(pager);
                                    tabs.setVisibility(VISIBLE);
                                    trickTabs.setVisibility(INVISIBLE);
                                }

                                // The pending code is resolved only now that genres exist; an
                                // unmatched code gives position 0.
                                if (tempGroupCode != null) {
                                    tempPosition = searchPositionWithGroupCode(tempGroupCode);
                                    tempGroupCode = null;
                                }
                            }

                            ArrayList<NovelSerialHomeGenreCard> temp = new ArrayList<NovelSerialHomeGenreCard>();
                            for (Section section : contents.sectionList) {
                                temp.add(new NovelSerialHomeGenreCard(section));
                            }

                            // An empty section list or a cleared reference shows no cards and
                            // caches nothing, so selecting this tab again sends another request.
                            if (weakListener.get() == null || temp.isEmpty()) {
                                novelSerialHomeGenreView.setAdapter(null, tempPosition);
                            } else {
                                NovelSerialHomeGenre genre = genres.get(tempPosition);

                                NovelSerialHomeGenreAdapter adapter;
                                adapter = new NovelSerialHomeGenreAdapter(getContext(), temp, genre.categoryCode, weakListener.get().operator);

                                adapters.append(tempPosition, adapter);
                                novelSerialHomeGenreView.setAdapter(adapter, tempPosition);
                            }

                            // The listener is detached while the pager is moved so this
                            // programmatic change does not run onPageSelected and request the same
                            // genre again, then reattached for user changes.
                            if (useTrickTabs) {
                                trickTabs.setOnPageChangeListener(null);
                                pager.setCurrentItem(tempPosition);
                                trickTabs.setOnPageChangeListener(weakListener.get());
                            } else {
                                tabs.setOnPageChangeListener(null);
                                pager.setCurrentItem(tempPosition);
                                tabs.setOnPageChangeListener(weakListener.get());
                            }

                        }
                    }
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker contentListWorker) {
                // On failure the genre view is emptied at position 0 and the common failure
                // message shown; genres and cached adapters are kept.
                novelSerialHomeGenreView.setAdapter(null, 0);

                stopIndicator();

                // SPLog
                SPLogManager.getInstance().didLoadDataWith("OPEN");

                ErrorMessageManageable errorMessageManagable = new CommonServerErrorViewManager(findViewById(R.id.server_error_view));
                errorMessageManagable.showForOnListFailed();
            }
        });

    }

    /**
     * One genre per server category, in server order, which fixes the pager positions.
     */
    private ArrayList<NovelSerialHomeGenre> createGenreList(HomeContents contents) {
        ArrayList<NovelSerialHomeGenre> temp = new ArrayList<NovelSerialHomeGenre>();

        for (NovelSerialCategory category : contents.novelSerialCategoryList) {
            temp.add(new NovelSerialHomeGenre(category.categoryCode, category.categoryName));
        }

        return temp;
    }

    private SparseArrayCompat<NovelSerialHomeGenreAdapter> createEmptyAdapters(int count) {
        return new SparseArrayCompat<NovelSerialHomeGenreAdapter>(count);
    }

    /**
     * Returns the index of the first genre whose code equals groupCode, or 0 when nothing matches
     * or there is no list. Example: [ROMANCE, FANTASY, MYSTERY] with "MYSTERY" gives 2, with "WAR"
     * gives 0.
     */
    private int searchPositionWithGroupCode(String groupCode) {
        int position = 0;

        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                NovelSerialHomeGenre genre = genres.get(i);
                if (TextUtils.equals(genre.categoryCode, groupCode)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * Hides the genre content and shows the progress dialog when the context is an Activity;
     * exceptions are swallowed so the request is still sent.
     */
    private void startIndicator() {
        try {
            novelSerialHomeGenreView.setVisibility(INVISIBLE);
            if (getContext() instanceof Activity) {
                ProgressDialogHelper.show((Activity) getContext());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Undoes startIndicator in reverse order, also swallowing exceptions.
     */
    private void stopIndicator() {
        try {
            if (getContext() instanceof Activity) {
                ProgressDialogHelper.dismiss();
            }
            novelSerialHomeGenreView.setVisibility(VISIBLE);
        } catch (Exception e) {
        }
    }

    public NovelSerialHomeViewPager getPager() {
        return pager;
    }

    public ArrayList<NovelSerialHomeGenre> getGenres() {
        return genres;
    }

    public NovelSerialHomeGenreViewDelegator getContent() {
        return novelSerialHomeGenreView;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Logs the tab change, shows the cached adapter or requests the genre, and saves its code so
     * update(null) reopens it.
     */
    @Override
    public void onPageSelected(int position) {
        // The click log takes the genre view's current position as the previous tab, so it runs
        // before the view is given the new position.
        nclickForGenreTabs(position);

        // genres and adapters are non-null here only after a successful first load.
        NovelSerialHomeGenreAdapter adapter = adapters.get(position, null);
        NovelSerialHomeGenre genre = genres.get(position);

        if (adapter == null) {
            requestNovelSerailContent(position, null);
        } else {
            novelSerialHomeGenreView.setAdapter(adapter, position);
        }

        PreferenceHelper.getInstance().setSerialHomeLastGenreCode(genre.categoryCode);
    }

    /**
     * Each constant stands for the tab being left; its click enqueues an event named after the tab
     * being entered, a five-by-five table. Example: leaving ROMANCE for MYSTERY enqueues
     * "nrh.mystery"; a destination outside the five codes enqueues nothing.
     */
    private enum NClickMethod {
        ROMANCE {
            @Override
            public void click(String value) {
                if (TextUtils.equals(value, E_ROMANCE)) {
                    NClicks.getInstance().enqueue("nrh.romace", 0, 0);
                }
                else if (TextUtils.equals(value, E_FANTASY)) {
                    NClicks.getInstance().enqueue("nrh.fantasy", 0, 0);
                }
                else if (TextUtils.equals(value, E_CHIVALRY)) {
                    NClicks.getInstance().enqueue("nrh.warrior", 0, 0);
                }
                else if (TextUtils.equals(value, E_HISTORY_N_WAR)) {
                    NClicks.getInstance().enqueue("nrh.history", 0, 0);
                }
                else if (TextUtils.equals(value, E_MYSTERY)) {
                    NClicks.getInstance().enqueue("nrh.mystery", 0, 0);
                }
            }
        },

        FANTASY {
            @Override
            public void click(String value) {
                if (TextUtils.equals(value, E_ROMANCE)) {
                    NClicks.getInstance().enqueue("nfh.romace", 0, 0);
                }
                else if (TextUtils.equals(value, E_FANTASY)) {
                    NClicks.getInstance().enqueue("nfh.fantasy", 0, 0);
                }
                else if (TextUtils.equals(value, E_CHIVALRY)) {
                    NClicks.getInstance().enqueue("nfh.warrior", 0, 0);
                }
                else if (TextUtils.equals(value, E_HISTORY_N_WAR)) {
                    NClicks.getInstance().enqueue("nfh.history", 0, 0);
                }
                else if (TextUtils.equals(value, E_MYSTERY)) {
                    NClicks.getInstance().enqueue("nfh.mystery", 0, 0);
                }
            }
        },
        CHIVALRY {
            @Override
            public void click(String value) {
                if (TextUtils.equals(value, E_ROMANCE)) {
                    NClicks.getInstance().enqueue("nwh.romace", 0, 0);
                }
                else if (TextUtils.equals(value, E_FANTASY)) {
                    NClicks.getInstance().enqueue("nwh.fantasy", 0, 0);
                }
                else if (TextUtils.equals(value, E_CHIVALRY)) {
                    NClicks.getInstance().enqueue("nwh.warrior", 0, 0);
                }
                else if (TextUtils.equals(value, E_HISTORY_N_WAR)) {
                    NClicks.getInstance().enqueue("nwh.history", 0, 0);
                }
                else if (TextUtils.equals(value, E_MYSTERY)) {
                    NClicks.getInstance().enqueue("nwh.mystery", 0, 0);
                }
            }
        },
        HISTORY_N_WAR {
            @Override
            public void click(String value) {
                if (TextUtils.equals(value, E_ROMANCE)) {
                    NClicks.getInstance().enqueue("nhh.romace", 0, 0);
                }
                else if (TextUtils.equals(value, E_FANTASY)) {
                    NClicks.getInstance().enqueue("nhh.fantasy", 0, 0);
                }
                else if (TextUtils.equals(value, E_CHIVALRY)) {
                    NClicks.getInstance().enqueue("nhh.warrior", 0, 0);
                }
                else if (TextUtils.equals(value, E_HISTORY_N_WAR)) {
                    NClicks.getInstance().enqueue("nhh.history", 0, 0);
                }
                else if (TextUtils.equals(value, E_MYSTERY)) {
                    NClicks.getInstance().enqueue("nhh.mystery", 0, 0);
                }
            }
        },
        MYSTERY {
            @Override
            public void click(String value) {
                if (TextUtils.equals(value, E_ROMANCE)) {
                    NClicks.getInstance().enqueue("nmh.romace", 0, 0);
                }
                else if (TextUtils.equals(value, E_FANTASY)) {
                    NClicks.getInstance().enqueue("nmh.fantasy", 0, 0);
                }
                else if (TextUtils.equals(value, E_CHIVALRY)) {
                    NClicks.getInstance().enqueue("nmh.warrior", 0, 0);
                }
                else if (TextUtils.equals(value, E_HISTORY_N_WAR)) {
                    NClicks.getInstance().enqueue("nmh.history", 0, 0);
                }
                else if (TextUtils.equals(value, E_MYSTERY)) {
                    NClicks.getInstance().enqueue("nmh.mystery", 0, 0);
                }
            }
        },


        /**
         * Source codes outside the five known genres map here and log nothing.
         */
        UNKNOWN {
            @Override
            public void click(String value) {
            }
        };

        public abstract void click(String value);

        /**
         * Maps a genre code to its constant, UNKNOWN for any other value including null.
         */
        public static NClickMethod getMethod(String value) {
            if(TextUtils.equals(value,E_ROMANCE)) {
                return ROMANCE;
            }else if(TextUtils.equals(value,E_FANTASY)) {
                return FANTASY;
            }else if(TextUtils.equals(value,E_CHIVALRY)) {
                return CHIVALRY;
            }else if(TextUtils.equals(value,E_HISTORY_N_WAR)) {
                return HISTORY_N_WAR;
            }else if(TextUtils.equals(value,E_MYSTERY)) {
                return MYSTERY;
            }
            return UNKNOWN;
        }
    }

    /**
     * Takes the previous genre from the genre view's position and the next from nextPage, then
     * logs the pair; both must be valid positions in genres.
     */
    private void nclickForGenreTabs(int nextPage) {
        NovelSerialHomeGenre oldGenre = genres.get(novelSerialHomeGenreView.getPosition());
        NovelSerialHomeGenre newGenre = genres.get(nextPage);

        NClickMethod method = NClickMethod.getMethod(oldGenre.categoryCode);
        method.click(newGenre.categoryCode);
    }
}
