/*
 * A settings row for the quiet-hours option that adds start and end time buttons to the base
 * checkbox row. Times are stored in the preference helper as "HHmm" strings. parseTime turns them
 * into Date values for display as a 12-hour clock with a separate AM/PM label. Each button opens a
 * time picker that is cached after its first use; choosing a time writes the "HHmm" string back
 * and refreshes the label. The time buttons are enabled only while the row is enabled and the
 * option's checkbox is on, and the checkbox listener keeps them in step with later changes.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushNotiSettingMannerModeItemView extends PushNotiSettingItemView implements View.OnClickListener{
	protected static final String TAG = PushNotiSettingMannerModeItemView.class.getSimpleName();

	private TextView startAmPmTextView;
	private TextView startTimeTextView;
	private Button startBtn;

	private TextView endAmPmTextView;
	private TextView endTimeTextView;
	private Button endBtn;

	public PushNotiSettingMannerModeItemView(Context context) {
		super(context);

		startBtn = (Button) findViewById(R.id.MannerModeStartBtn);
		startBtn.setOnClickListener(this);
		startAmPmTextView = (TextView) findViewById(R.id.MannerModeStartAmPm);
		startTimeTextView = (TextView) findViewById(R.id.MannerModeStartTime);

		endBtn = (Button) findViewById(R.id.MannerModeEndBtn);
		endBtn.setOnClickListener(this);
		endAmPmTextView = (TextView) findViewById(R.id.MannerModeEndAmPm);
		endTimeTextView = (TextView) findViewById(R.id.MannerModeEndTime);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.pushnoti_setting_manner_mode_item_view;
	}

	@Override
	public void fillContent(PushNotiSettingItem item){
		// The base class sets the checkbox first, and that can trigger onCheckedChanged here; the
		// enable states assigned below then override whatever that callback set.
		super.fillContent(item);

		PushNotiPreferenceHelper preference = PushNotiPreferenceHelper.getInstance();

		// parseTime returns null for an empty or unparsable stored value, in which case the label
		// keeps its layout text.
		Date startTime = parseTime(preference.getMannerModeStartTime());
		Date endTime = parseTime(preference.getMannerModeEndTime());

		if(startTime != null){
			displayStartTime(startTime.getHours(), startTime.getMinutes());
		}

		if(endTime != null){
			displayEndTime(endTime.getHours(), endTime.getMinutes());
		}

		startBtn.setEnabled(item.isEnabled());
		startAmPmTextView.setEnabled(item.isEnabled());
		startTimeTextView.setEnabled(item.isEnabled());

		endBtn.setEnabled(item.isEnabled());
		endAmPmTextView.setEnabled(item.isEnabled());
		endTimeTextView.setEnabled(item.isEnabled());

		// When the row is enabled but the option is off, the labels stay enabled while the buttons
		// are disabled, so times are visible but can't be changed until the box is checked.
		if(item.isEnabled() && ! PushNotiPreferenceHelper.getInstance().isUsedMannerMode()){
			startBtn.setEnabled(false);
			endBtn.setEnabled(false);
		}

	}

	/**
	 * Hours 0–11 get the AM label and 12–23 the PM label, so noon shows as PM 12:00 and midnight
	 * as AM 12:00.
	 */
	private void displayStartTime(int hourOfDay, int minute) {
		if(hourOfDay < 12){
			startAmPmTextView.setText(R.string.Am);
		} else{
			startAmPmTextView.setText(R.string.Pm);
		}

		String timeStr = getMannerModeDisplayTimeString(hourOfDay, minute);
		startTimeTextView.setText(timeStr);
	}

	private void displayEndTime(int hourOfDay, int minute) {

		if(hourOfDay < 12){
			endAmPmTextView.setText(R.string.Am);
		} else{
			endAmPmTextView.setText(R.string.Pm);
		}

		String timeStr = getMannerModeDisplayTimeString(hourOfDay, minute);
		endTimeTextView.setText(timeStr);
	}

	/**
	 * Converts a 24-hour value to a 12-hour clock face: hour 13, minute 5 gives 13 % 12 = 1, shown
	 * as "01:05"; hour 0 or 12 gives 0, which is replaced by 12.
	 */
	private String getMannerModeDisplayTimeString(int hourOfDay, int minute) {
		int result = hourOfDay % 12;
		if(result == 0){
			result = 12;
		}

		StringBuilder sb = new StringBuilder();
		sb.append(pad(result)).append(":").append(pad(minute));
		return sb.toString();
	}

	/**
	 * Produces the stored form that parseTime reads back with "HHmm", with no separator: hour 7,
	 * minute 30 gives "0730" and hour 21, minute 0 gives "2100".
	 */
	private String getMannerModeDataTimeString(int hourOfDay, int minute) {
		StringBuilder sb = new StringBuilder();
		sb.append(pad(hourOfDay)).append(pad(minute));
		return sb.toString();
	}

	/**
	 * Pads single digits to two characters (5 becomes "05"); values of 10 and up pass through
	 * unchanged.
	 */
	private String pad(int c) {
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	/**
	 * Only the hour and minute of the result are used; a parse failure is printed and turns into a
	 * null return, like empty input.
	 */
	private Date parseTime(String timeText){

		Date time = null;

		if(!TextUtils.isEmpty(timeText)){
			try {
				SimpleDateFormat df = new SimpleDateFormat("HHmm", Locale.KOREA);
				time = df.parse(timeText);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return time;
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {

		// Besides the base forwarding, the buttons follow the checkbox so a change by the user
		// takes effect at once, without a new fillContent call.
		super.onCheckedChanged(view, isChecked);
		startBtn.setEnabled(isChecked);
		endBtn.setEnabled(isChecked);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.MannerModeStartBtn:
				showStartTimePickerDialog();
				break;
			case R.id.MannerModeEndBtn:
				showEndTimePickerDialog();
				break;
		}
	}

	private ManerModeTimePickerDialog startTimePickerDlg;
	private ManerModeTimePickerDialog endTimePickerDlg;
	/**
	 * The dialog is built only on the first click, from the stored time or 00:00 when none is
	 * stored, and the same instance is reused after that.
	 */
	private void showStartTimePickerDialog() {
		if(startTimePickerDlg == null){
			int hourOfDay = 0;
			int minute = 0;

			PushNotiPreferenceHelper preference = PushNotiPreferenceHelper.getInstance();
			Date startTime = parseTime(preference.getMannerModeStartTime());
			if(startTime != null){
				hourOfDay = startTime.getHours();
				minute = startTime.getMinutes();
			}

			startTimePickerDlg = new ManerModeTimePickerDialog(getContext(), startTimeSetListener, hourOfDay, minute, false);
		}

		// The isShowing check prevents a second show call while the dialog is already open.
		if(!startTimePickerDlg.isShowing()) startTimePickerDlg.show();
	}

	private void showEndTimePickerDialog() {
		if(endTimePickerDlg == null){
			int hourOfDay = 0;
			int minute = 0;

			PushNotiPreferenceHelper preference = PushNotiPreferenceHelper.getInstance();
			Date endTime = parseTime(preference.getMannerModeEndTime());
			if(endTime != null){
				hourOfDay = endTime.getHours();
				minute = endTime.getMinutes();
			}

			endTimePickerDlg = new ManerModeTimePickerDialog(getContext(), endTimeSetListener, hourOfDay, minute, false);
		}

		if(!endTimePickerDlg.isShowing()) endTimePickerDlg.show();
	}

	/**
	 * Saves the picked time in the stored "HHmm" form first, then refreshes the AM/PM and time
	 * labels from the same values.
	 */
	private TimePickerDialog.OnTimeSetListener startTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(final TimePicker view, int hourOfDay, int minute) {

			String timeStr = getMannerModeDataTimeString(hourOfDay, minute);
			PushNotiPreferenceHelper.getInstance().setMannerModeStartTime(timeStr);

			displayStartTime(hourOfDay, minute);
		}
	};

    /**
     * Mirrors startTimeSetListener for the end of the quiet-hours window.
     */
    private TimePickerDialog.OnTimeSetListener endTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(final TimePicker view, int hourOfDay, int minute) {
        	
        	String timeStr = getMannerModeDataTimeString(hourOfDay, minute);
			PushNotiPreferenceHelper.getInstance().setMannerModeEndTime(timeStr);

            displayEndTime(hourOfDay, minute);
        }
    };

}
