/*
 * A settings row that shows one push-notification option as a title, a description and a checkbox,
 * and reports checkbox changes to a registered listener. fillContent stores the item, loads the
 * saved on/off value for the item's setting type from the shared PushNotiPreferenceHelper
 * singleton, and applies the item's enabled flag to every child view. The row also implements
 * Checkable by handing each call to its checkbox, so outside code and the checkbox always agree on
 * the state.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class PushNotiSettingItemView extends NaverBooksBaseView implements Checkable,
		CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Callback for a user or code change of the checkbox, keyed by the setting type of the item
	 * currently shown in this row.
	 */
	public interface OnCheckedChangedListener{
		public void onCheckedChanged(PushNotiSettingActivity.PushNotiSettingType settingId, boolean isChecked);
	}
	
	private OnCheckedChangedListener listener;
	
	private TextView itemTitle;
	private TextView itemDescription;
	private CheckBox checkbox;
	private PushNotiSettingItem settingItem;
	private ImageView dividerLine;
	
	public PushNotiSettingItemView(Context context) {
		super(context);
		
		itemTitle = (TextView)findViewById(R.id.SettingItemTitle);
		itemDescription = (TextView)findViewById(R.id.SettingItemDescription);
		checkbox = (CheckBox)findViewById(R.id.checkbox);
		// With this row as the checkbox listener, setChecked calls made by code, including the one
		// in setCheckBox, also reach onCheckedChanged whenever the state actually flips.
		checkbox.setOnCheckedChangeListener(this);
		dividerLine= (ImageView)findViewById(R.id.divider_line);
	}

	public void setOnCheckedChangedListener(OnCheckedChangedListener listener){
		this.listener = listener;
	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.pushnoti_setting_item_view;
	}
	
	public void fillContent(PushNotiSettingItem item){
		// The item is stored before setCheckBox runs because setChecked can fire onCheckedChanged,
		// which reads settingItem.settingType and would fail on a null item.
		this.settingItem = item;
		
		setCheckBox(item.settingType);
		
		itemTitle.setText(item.itemTitleResId);
		itemDescription.setText(item.descriptionResId);
		
		itemTitle.setEnabled(item.isEnabled());
		itemDescription.setEnabled(item.isEnabled());
		
		checkbox.setEnabled(item.isEnabled());
		
	}
	
	/**
	 * The null check lets layouts without a divider_line view use this row without errors.
	 */
	public void setDivider(boolean isShow){
	   if(dividerLine != null){
	       if(isShow){
	           dividerLine.setVisibility(View.VISIBLE);
	       } else{
	           dividerLine.setVisibility(View.GONE);
	       }
	   }
	}
	
	/**
	 * Maps each setting type to its stored preference; a type missing from the switch leaves ret
	 * false, so its box is shown unchecked.
	 */
	private void setCheckBox(PushNotiSettingActivity.PushNotiSettingType settingType){
		boolean ret = false;
		PushNotiPreferenceHelper preference = PushNotiPreferenceHelper.getInstance();
		
		switch(settingType){
		case EventReceiveNoti:
			ret = preference.isUsedEventPushNoti();
			break;
		case FavoriteReceiveNoti:
			ret = preference.isUsedPushNoti();
			break;
		case DisplayPopup:
			ret = preference.isDisplayPopup();
			break;
		case MannerMode:
			ret = preference.isUsedMannerMode();
			break;
        case MuteMode:
            ret = preference.isMuteMode();
            break;
		case DisplayPopupInScreenLock:
			ret = preference.isDisplayPopupInScreenOff();
			break;
		}
		
		setChecked(ret);
	}
	
	@Override
	public boolean isChecked() {
		return checkbox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		checkbox.setChecked(checked);
	}

	@Override
	public void toggle() {
		checkbox.toggle();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if( listener != null ){
			listener.onCheckedChanged(settingItem.settingType, isChecked);
		}
	}

}
