/*
 * Shows the free-pass purchase sheet for comics or novels. It slides the layout up, fills in the
 * explanatory text, asks the server for the product list, and puts up to three products onto radio
 * rows. Tapping a row's button, period text or fee text selects that product. The buy button
 * checks the network, requests a payment URL, and opens the payment web view with the selected
 * product's freepassSequence. Both requests report back through onListCompleted or onListFailed,
 * which dismiss the progress dialog and clear isWorking. The result stays RESULT_CANCELED unless
 * the payment view returns RESULT_OK, and finish is only called from endActivity's slide-down
 * animation.
 */
package com.nhn.android.nbooks.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.naver.android.books.v2.util.CommonServerErrorViewManager;
import com.naver.android.books.v2.util.MACManagerWrapper;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.ChargePaymentUrl;
import com.nhn.android.nbooks.entry.Product;
import com.nhn.android.nbooks.entry.ProductList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ChargePaymentUrlWorker;
import com.nhn.android.nbooks.model.ProductListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;

public class BuyFreeTicketActivity extends BaseActivity implements View.OnClickListener, IContentListListener,
		OnActivityCloseButtonClickListener {

	/**
	 * Values of the ticketType extra; they decide the title, explanation texts, click-log keys and
	 * the serviceType sent with the product list request.
	 */
	public static final int TICKET_TYPE_COMIC = 0;
	public static final int TICKET_TYPE_NOVEL = 1;
	public static final String TICKET_TYPE = "ticket_type";
	public static final String RUN_TYPE = "run_type";
	public static final String FREE_PASS_END_DATE = "FreepassEndDate";

	protected static final String TAG = "BuyFreeTicketActivity";
	/**
	 * Request code for the payment web view; onActivityResult matches it to close this screen with
	 * success.
	 */
	private static final int REQUET_OPEN_IN_APP_BROWSER = 1;
	/**
	 * Number of radio rows; products after the third in the server list are never shown or
	 * selectable.
	 */
	private static final int RADIO_BUTTON_COUNT = 3;

	private LinearLayout mainLayout = null;
	private View netErrorView = null;
	private ScrollView buyLayout = null;

	/**
	 * Filled by setRadioButtonArea once the product list arrives; index i in each array belongs to
	 * the same row, and onClick relies on this.
	 */
	private ImageView[] radioBtns = null;
	private TextView[] periodText = null;
	private TextView[] feeText = null;

	private ProductList productList = null;
	/**
	 * Product the buy button pays for; it defaults to the first listed product and changes when a
	 * row is tapped.
	 */
	private Product selectedProduct = null;

	/**
	 * Kept only from a server error response so onPrepareDialog can pick a message from its error
	 * code.
	 */
	private ContentListRequest request = null;

	private Animation aniStartBuyTicketActivity = null;
	private Animation aniEndBuyTicketActivity = null;

	private int ticketType = TICKET_TYPE_COMIC;

	/**
	 * True from the buy click until the payment URL request completes or fails; while set,
	 * dispatchKeyEvent swallows every key event, including back.
	 */
	private boolean isWorking = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra falls back to 0, which is TICKET_TYPE_COMIC.
			ticketType = intent.getIntExtra(TICKET_TYPE, 0);
		}
		// Preset so that any close other than a successful payment reports cancellation to the
		// caller.
		setResult(Activity.RESULT_CANCELED);

		initUI();
	}

	@Override
	public void onBackPressed() {
		// Routes back through endActivity so the sheet slides down before finishing.
		endActivity(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUET_OPEN_IN_APP_BROWSER:
			// Only a RESULT_OK from the payment web view counts as a purchase; any other result
			// leaves this sheet open.
			if (resultCode == RESULT_OK)
				endActivity(true);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.menuSetting:
			NClicks.getInstance().enqueue("opt.setting", 0, 0);
			// Returns to the main screen's settings tab, reusing an existing main activity instead
			// of stacking a new one.
			Intent intent = new Intent(this, MainActionBarActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("tabName", 3);
			startActivity(intent);

			result = true;
			break;
		default:
			break;
		}

		// Unhandled items fall through to the base class.
		return result ? result : super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {
		// Only the row whose button, period text or fee text was tapped stays selected; the other
		// two rows are cleared.
		for (int i = 0; i < RADIO_BUTTON_COUNT; i++) {

			if ((view == radioBtns[i]) || (view == periodText[i]) || (view == feeText[i])) {
				radioBtns[i].setSelected(true);

				// A row beyond the product count can still look selected but keeps the previous
				// product, e.g. with two products, tapping row 3 leaves selectedProduct unchanged.
				if (i < productList.productList.size()) {
					selectedProduct = productList.productList.get(i);
				}
			} else {
				radioBtns[i].setSelected(false);
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return isWorking ? true : super.dispatchKeyEvent(event);
	}

	private void initUI() {

		setContentView(R.layout.main_free_ticket);
		mainLayout = (LinearLayout) findViewById(R.id.main_free_ticket_layout);
		buyLayout = (ScrollView) findViewById(R.id.free_ticket_layout);
		netErrorView = (View) findViewById(R.id.server_error_view);

		if (aniStartBuyTicketActivity == null) {
			aniStartBuyTicketActivity = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
			aniStartBuyTicketActivity.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
		}

		// Slide-in animation; its listener does nothing, so page setup and the product request
		// start at once without waiting for it.
		mainLayout.startAnimation(aniStartBuyTicketActivity);

		showBuyPage();
	}

	private void showErrorView(int errorType, String errMsg) {
		isWorking = false;

		TextView errorText = (TextView) findViewById(R.id.error_message_text);
		if (errorText == null) {
			DebugLogger.e(TAG, "errorTextView is null");
		} else {
			switch (errorType) {
			case 100:
				errorText.setText(getResources().getString(R.string.network_error_message));
				break;
			case 101:
				errorText.setText(getResources().getString(R.string.http_error_400_message));
				break;
			case 102:
				errorText.setText(getResources().getString(R.string.server_error_100_message));
				break;
			case 104:
				DebugLogger.e(TAG, "errorMsg: " + errMsg);
				errorText.setText(errMsg);
				break;
			case 105:
				errorText.setText(getResources().getString(R.string.server_error_400_message));
				break;
			default:
				DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
				break;
			}
			buyLayout.setVisibility(View.GONE);
			netErrorView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// The progress dialog is dismissed first, whichever outcome follows.
		ProgressDialogHelper.dismiss();

		if (worker == null || request == null) {
			isWorking = false;
		} else if (TextUtils.isEmpty(request.errorCode) == false) {
			DebugLogger.e(TAG, "reponse error from server.");
			DebugLogger.e(TAG, request.toString());

			isWorking = false;
			this.request = request;
			// Payment URL errors appear as an alert over the purchase page; product list errors
			// replace the page with the error view. Either way the code is parsed with
			// Integer.valueOf, so it is expected to be numeric.
			if (worker instanceof ChargePaymentUrlWorker) {
				CommonServerErrorAlertManager errorAlertManager = new CommonServerErrorAlertManager(
						BuyFreeTicketActivity.this);
				errorAlertManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
			} else {
				buyLayout.setVisibility(View.GONE);
				CommonServerErrorViewManager serverErrorViewManager = new CommonServerErrorViewManager(netErrorView);
				serverErrorViewManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
			}
		} else {
			if (worker instanceof ProductListWorker) {
				productList = (ProductList) request.getResult();
				// With no product list, the radio rows are never built, so the row listeners stay
				// unset.
				if (productList == null) {
					DebugLogger.e(TAG, "productList is null");
					isWorking = false;
					return;
				}

				setRadioButtonArea();
			} else if (worker instanceof ChargePaymentUrlWorker) {
				ChargePaymentUrl chargePaymentUrl = (ChargePaymentUrl) request.getResult();
				// The chosen product travels as productTypeCode=<freepassSequence>, e.g. a
				// sequence of 7 gives productTypeCode=7. It is passed through MACManagerWrapper
				// and handed to the web view as its post data.
				String paymentParams = String.format("productTypeCode=%s", selectedProduct.freepassSequence);
				runPaymentInAppWebBrowser(chargePaymentUrl.paymentUrl,
						MACManagerWrapper.getQueryStringWithStoreInfo(paymentParams + ""));
			}

			isWorking = false;
		}

	}

	private void endActivity(boolean isSuccess) {

		// Records the outcome before the animation runs, since finish happens later in the
		// animation callback.
		if (isSuccess) {
			setResult(Activity.RESULT_OK);
		} else {
			setResult(Activity.RESULT_CANCELED);
		}

		// The slide-down animation is created and started only on the first call; a repeated call
		// just updates the result code while the first animation finishes the activity.
		if (aniEndBuyTicketActivity == null) {
			aniEndBuyTicketActivity = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
			aniEndBuyTicketActivity.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mainLayout.setVisibility(View.GONE);
					BuyFreeTicketActivity.this.finish();
				}
			});
			mainLayout.startAnimation(aniEndBuyTicketActivity);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		ProgressDialogHelper.dismiss();

		DebugLogger.e(TAG, "onListFailed()");
		isWorking = false;

		// Mirrors onListCompleted's split: an alert for payment URL failures, and the in-page
		// error view for product list failures.
		if (worker instanceof ChargePaymentUrlWorker) {
			CommonServerErrorAlertManager errorAlertManager = new CommonServerErrorAlertManager(
					BuyFreeTicketActivity.this);
			errorAlertManager.showForOnListFailed();
		} else {
			buyLayout.setVisibility(View.GONE);
			CommonServerErrorViewManager serverErrorViewManager = new CommonServerErrorViewManager(
					netErrorView);
			serverErrorViewManager.showForOnListFailed();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The dialogs for codes 106, 113, 124 and 140 all close this sheet as cancelled when
		// confirmed, and the last three also when cancelled.
		case 106:
			dialog = DialogHelper.createDialogByCode(id, this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					endActivity(false);
				}
			}, null, null);
			break;
		case 113:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					endActivity(false);
				}
			}, null, null, new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					endActivity(false);
				}
			});
			break;
		case 124:
		case 140:
			dialog = DialogHelper.createDialogByCodeWithCancel(id, this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					endActivity(false);
				}
			}, null, null, new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					endActivity(false);
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		// The message is chosen on each show from the last stored error response: codes 100 and
		// 400 map to fixed strings, 300 shows the server's own message, and anything else or no
		// stored response shows the generic HTTP 400 message.
		case 124:
			if (request != null) {
				if (request.errorCode.equals("100")) {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.server_error_100_message));
				} else if (request.errorCode.equals("300")) {
					DialogHelper.setDialogMessage(dialog, request.errorMsg);
				} else if (request.errorCode.equals("400")) {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.server_error_400_message));
				} else {
					DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
				}
			} else {
				DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.http_error_400_message));
			}
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

	private boolean checkNetworkEnable() {
		NetworkStater networkStater = NetworkStater.getInstance();

		// With no connection, dialog 106 is shown and the purchase is not started.
		if (networkStater.isMobileConnected2() == false) {
			showAlertDialog(106);
			return false;
		}

		return true;
	}

	public void onClickAvailableButton(View view) {
		// Logs the click under the ticket type's key and opens the free-pass content list. Any
		// ticketType other than the two constants does nothing.
		if (ticketType == TICKET_TYPE_COMIC) {
			NClicks.getInstance().enqueue("ccp.contents", 0, 0);
			runFreeTicketList(NaverBooksServiceType.COMIC);
		} else if (ticketType == TICKET_TYPE_NOVEL) {
			NClicks.getInstance().enqueue("ncp.contents", 0, 0);
			runFreeTicketList(NaverBooksServiceType.NOVEL);
		}
	}

	private void runFreeTicketList(NaverBooksServiceType naverBooksServiceType) {
		// Uses the categoryName overload of CategoryDetailActivity, with a SPECIAL detail type and
		// the value FREETICKET.
		CategoryDetailActivity.runCategoryDetailActivity(this, naverBooksServiceType, "자유이용권",
				OnlineStoreCategoryDetailType.SPECIAL, "FREETICKET", RunBy.UNKNOWN);
	}

	public void onClickBuyFreePassButton(View view) {
		// Nothing happens until a product with a freepassSequence is selected, which requires a
		// non-null product list first.
		if (view == null || selectedProduct == null || selectedProduct.freepassSequence == null) {
			return;
		}

		if (checkNetworkEnable()) {
			if (ticketType == TICKET_TYPE_COMIC) {
				NClicks.getInstance().enqueue("ccp.buy", 0, 0);
			} else if (ticketType == TICKET_TYPE_NOVEL) {
				NClicks.getInstance().enqueue("ncp.buy", 0, 0);
			}

			// Set before the request so key events are blocked while the payment URL is being
			// fetched.
			isWorking = true;
			requestBuyFreePass();
		}
	}

	private void showBuyPage() {

		// Comic texts are the default; the novel type overwrites the title and explanation title.
		TextView tv = (TextView) findViewById(R.id.title);
		tv.setText(getResources().getString(R.string.title_free_buy_comic_ticket));
		if (ticketType == TICKET_TYPE_NOVEL) {
			tv.setText(getResources().getString(R.string.title_free_buy_novel_ticket));

			TextView tv1 = (TextView) findViewById(R.id.explain_title);
			tv1.setText(getResources().getString(R.string.explain_title_free_novel_ticket));
		}

		TextView tv2 = (TextView) findViewById(R.id.explain_title1);
		tv2.setText(Html.fromHtml(getResources().getString(R.string.explain_context_free_comic_ticket1)));

		if (ticketType == TICKET_TYPE_NOVEL) {
			TextView tv4 = (TextView) findViewById(R.id.explain_title4);
			tv4.setText(Html.fromHtml(getResources().getString(R.string.explain_context_free_comic_ticket4)));
		} else {
			TextView tv4 = (TextView) findViewById(R.id.explain_title4);
			tv4.setText(Html.fromHtml(getResources().getString(R.string.explain_context_free_comic_ticket4_1)));
		}

		TextView tvMileageSaving = (TextView) findViewById(R.id.naver_mileage_saving_text);
		tvMileageSaving.setText(Html.fromHtml(getResources().getString(R.string.naver_mileage_saving)));

		// The product list request is issued from page setup, so it starts as soon as the activity
		// is created.
		requestProductList();
	}

	private void setRadioButtonArea() {

		radioBtns = new ImageView[RADIO_BUTTON_COUNT];
		periodText = new TextView[RADIO_BUTTON_COUNT];
		feeText = new TextView[RADIO_BUTTON_COUNT];

		for (int i = 0; i < RADIO_BUTTON_COUNT; i++) {
			// Row views are found by adding i to the first id, so the three ids of each kind must
			// be consecutive resources in row order.
			radioBtns[i] = (ImageView) findViewById((R.id.radio_btn_1_24) + i);
			radioBtns[i].setOnClickListener(this);
			periodText[i] = (TextView) findViewById((R.id.period_text_1_24) + i);
			periodText[i].setOnClickListener(this);
			feeText[i] = (TextView) findViewById((R.id.free_fee_text_1_24) + i);
			feeText[i].setOnClickListener(this);
		}
		// The first row is always selected, even if the product list turns out empty.
		radioBtns[0].setSelected(true);

		int count = 0;
		if (productList == null || productList.productList == null)
			return;
		for (Product psOne : productList.productList) {
			if (count < RADIO_BUTTON_COUNT) {
				if (count == 0) {
					selectedProduct = psOne;
				}

				if (count == 0) {
					// The first row is always labelled 24 plus the hour string, whatever its
					// period. Later rows use the product's period plus the day string; e.g. a
					// period of 30 shows 30 followed by the day string.
					periodText[count].setText("24" + getResources().getString(R.string.hour));
				} else {
					periodText[count].setText(psOne.period + getResources().getString(R.string.day));
				}

				feeText[count].setText(StringUtils.formatCurrency(psOne.fee));
				count++;
			} else {
				break;
			}
		}
	}

	private void requestProductList() {
		final StringBuilder buffer = new StringBuilder();
		// Builds <productList url>?serviceType=<COMIC or NOVEL>, using the service type's string
		// form.
		buffer.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.productList)).append(
				"?"
						+ String.format("serviceType=%s", ticketType == TICKET_TYPE_COMIC ? NaverBooksServiceType.COMIC
								.toString() : NaverBooksServiceType.NOVEL.toString()) + "");

		// The progress dialog appears only when the request was actually issued, which matches the
		// dismiss in both callbacks.
		if (RequestHelper.requestProductList(buffer.toString(), this)) {
			ProgressDialogHelper.show(this);
		}
	}

	private void requestBuyFreePass() {
		if (selectedProduct != null) {
			// The request carries only the fixed FREETICKET type; the selected product is added
			// later, when the payment URL arrives.
			if (RequestHelper.requestChargePaymentUrl("FREETICKET", this)) {
				ProgressDialogHelper.show(this);
			}
		}
	}

	private void runPaymentInAppWebBrowser(String url, String postData) {
		// Started for a result so the web view's outcome returns to onActivityResult under
		// REQUET_OPEN_IN_APP_BROWSER.
		PaymentWebViewActivity.runPaymentWebViewActivity(this, url, postData, true, REQUET_OPEN_IN_APP_BROWSER);
	}

	@Override
	public void executeFinish(View v) {
		// 닫기 버튼이 눌렸다.
		onBackPressed();
	}
}
