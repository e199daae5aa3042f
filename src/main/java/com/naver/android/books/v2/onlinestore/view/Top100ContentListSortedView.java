/*
 * Sort bar for the Top 100 list that offers a genre picker and, for novels and comics, a
 * daily/weekly/monthly period toggle. initializeSortView registers the view as its own genre
 * button initializer and sets up the period buttons. A click updates the selected period and then
 * calls notifySortingChanged, after which getPeriodString gives the period name. E-books get no
 * genre executor and no period buttons but may show an aggregation date.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import old.com.nhn.android.nbooks.utils.TimeUtility;

public class Top100ContentListSortedView extends
    AbstractContentListSortView implements GenreSortButtonInitializable {

  /**
   * getPeriodString uses the constant name through toString, not the value field; for these three
   * constants the two hold the same text.
   */
  private static enum PERIOD_TYPE {
    DAILY("DAILY"), WEEKLY("WEEKLY"), MONTHLY("MONTHLY");

    private final String value;

    PERIOD_TYPE(String value) {
      this.value = value;
    }
  }

  private TextView dailyPeriod;
  private TextView weeklyPeriod;
  private TextView monthlyPeriod;
  private GenreSortingDialogExecutable genreSortingDialogExecutable;

  /**
   * Stays WEEKLY for service types other than NOVEL and COMIC, because only initializePeriodView
   * for those two switches it to DAILY.
   */
  private PERIOD_TYPE periodType = PERIOD_TYPE.WEEKLY;

  public Top100ContentListSortedView(Context context) {
    super(context);
  }

  public Top100ContentListSortedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Acts only for EBOOK with a non-empty date; otherwise the date view is left as it was.
   */
  public void setAggregationDate(String aggrestionDate) {
    if (serviceType != NaverBooksServiceType.EBOOK)
      return;
    if (!TextUtils.isEmpty(aggrestionDate)) {
      TextView aggregationDateTextView = (TextView) findViewById(R.id.aggregationDate);
      aggregationDateTextView.setVisibility(View.VISIBLE);
      String formedDate = "UPDATED " + TimeUtility.getYearMonthDayFormat(aggrestionDate);
      aggregationDateTextView.setText(formedDate);
    }
  }

  @Override
  public void initGenreButon() {
    // The executor is set only once getGenreSortingDialogExecutor has run for a non-EBOOK service,
    // so before that, or for e-books, the button text is left unchanged.
    if (genreSortingDialogExecutable != null)
      ((TextView) findViewById(R.id.btn_genre)).setText(genreSortingDialogExecutable
        .getSelectedGenre().name);
  }

  @Override
  protected SortingDialogExecutable getSortingDialogExecutor() {
    // No single sort dialog here; sorting choices come from the genre executor and the period
    // buttons.
    return null;
  }

  @Override
  protected GenreSortingDialogExecutable getGenreSortingDialogExecutor() {
    if (getServiceType() == NaverBooksServiceType.EBOOK) {
      genreSortingDialogExecutable = null;
    } else {
      genreSortingDialogExecutable =
          new GenreSortingDialogExecutor(getActivity(), this, this, getServiceType(), getCurrentTab());
    }
    return genreSortingDialogExecutable;
  }

  @Override
  protected boolean isTerminationEnable() {
    return false;
  }

  @Override
  protected boolean isFreeTicketEnable() {
    return false;
  }

  @Override
  protected void initializeSortView() {
    setGenreSortButtonInitializable(this);
    initializePeriodView();
  }

  private void initializePeriodView() {
    if (serviceType == NaverBooksServiceType.NOVEL
        || serviceType == NaverBooksServiceType.COMIC) {
      dailyPeriod = (TextView) findViewById(R.id.daily_period);
      weeklyPeriod = (TextView) findViewById(R.id.weekly_period);
      monthlyPeriod = (TextView) findViewById(R.id.monthly_period);
      dailyPeriod.setOnClickListener(this);
      weeklyPeriod.setOnClickListener(this);
      monthlyPeriod.setOnClickListener(this);
      // Novels and comics start on the daily period, matching the daily button selected just
      // below.
      periodType = PERIOD_TYPE.DAILY;
      findViewById(R.id.period_btn_view).setVisibility(View.VISIBLE);

      dailyPeriod.setSelected(true);
    }
  }

  @Override
  public void onClick(View view) {
    // The parent handles its own buttons first; the period is then updated and listeners notified
    // on every click, so a click on a non-period view still calls notifySortingChanged with the
    // period unchanged.
    super.onClick(view);
    setPeriodSelected(view);
    notifySortingChanged();
  }

  private void setPeriodSelected(View view) {
    switch (view.getId()) {
      case R.id.daily_period:
        // The second argument is the period index logged for the click: 0 daily, 1 weekly, 2
        // monthly; each case leaves exactly one of the three buttons selected.
        OnlineStoreNClicks.novelComicPeriodSort(serviceType, 0);
        periodType = PERIOD_TYPE.DAILY;
        dailyPeriod.setSelected(true);
        weeklyPeriod.setSelected(false);
        monthlyPeriod.setSelected(false);
        break;
      case R.id.weekly_period:
        OnlineStoreNClicks.novelComicPeriodSort(serviceType, 1);
        periodType = PERIOD_TYPE.WEEKLY;
        dailyPeriod.setSelected(false);
        weeklyPeriod.setSelected(true);
        monthlyPeriod.setSelected(false);
        break;
      case R.id.monthly_period:
        OnlineStoreNClicks.novelComicPeriodSort(serviceType, 2);
        periodType = PERIOD_TYPE.MONTHLY;
        dailyPeriod.setSelected(false);
        weeklyPeriod.setSelected(false);
        monthlyPeriod.setSelected(true);
        break;
    }
  }

  public String getPeriodString() {
    return periodType.toString();
  }
}
