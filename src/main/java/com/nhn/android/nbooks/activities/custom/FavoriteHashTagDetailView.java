/*
 * List row for a favorite hashtag: fillContent writes the tag name, a localized label for the
 * service type and an optional badge text. It then builds a FavoriteItemAlarmManager keyed by the
 * tag's seq. The ItemUpdatable given to that manager is whatever setAlarmButtonVisible stored
 * last, so that call belongs before fillContent. The row layout comes from getLayoutResourceId and
 * the base view.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.controller.FavoriteItemAlarmManager;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class FavoriteHashTagDetailView extends NaverBooksBaseView implements AlarmButtonVisibilityControllable {

    private final static String TAG = FavoriteHashTagDetailView.class.getSimpleName();

    protected HashTagDetail content;
    private TextView tagName;
    private TextView serviceTypeName;
    private TextView updateText;
    private ImageView dividerImage;
    private Button alarmBtn;
    /**
     * Set only when the alarm button is made visible; hiding the button keeps the earlier value.
     */
    private ItemUpdatable itemUpdatable;

    public FavoriteHashTagDetailView(Context context) {
        super(context);
        init();
    }

    public FavoriteHashTagDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected int getLayoutResourceId() {
        return R.layout.list_item_favorite_hashtag;
    }

    private void init() {
        tagName = (TextView) findViewById(R.id.tagName);

        tagName.setText("");
        serviceTypeName = (TextView) findViewById(R.id.serviceTypeName);
        updateText = (TextView) findViewById(R.id.updateText);

        dividerImage = (ImageView) findViewById(R.id.divider_line);
        alarmBtn = (Button) findViewById(R.id.alarm_button);
    }

    /**
     * The same entry fields feed both the text setters and the alarm manager, and a new manager is
     * made on every fill.
     */
    public void fillContent(final HashTagDetail content, int position) {
        this.content = content;

        setContents(content.name, content.serviceType, content.badgeType);

        FavoriteItemAlarmManager alarmManager = new FavoriteItemAlarmManager(getActivity(), alarmBtn, content, FavoriteType.HASHTAG, content.seq);
        alarmManager.initialize(itemUpdatable, position);


    }

    public void setDividerBackgroundColor(int dividerBgColor) {
        if (dividerImage != null) {
            dividerImage.setBackgroundColor(dividerBgColor);
        }
    }

    public void setDividerBackgroundDrawable(Drawable dividerBgDrawable) {
        if (dividerImage != null) {
            dividerImage.setBackgroundDrawable(dividerBgDrawable);
        }
    }

    /**
     * The parameters shadow the fields of the same name, hence the this. prefixes on the views.
     */
    protected void setContents(String name, String serviceTypeName, String updateText) {

        // An empty name keeps the text already shown, which is blank right after init.
        if(!TextUtils.isEmpty(name)) {
            this.tagName.setText(name);
        }

        String serviceTypeText = null;
        // The service type string is matched against the enum's toString of NOVEL, COMIC and
        // EBOOK. Any other value leaves serviceTypeText null, and setText(null) shows an empty
        // label.
        if(NaverBooksServiceType.NOVEL.toString().equals(serviceTypeName)) {
            serviceTypeText = getContext().getResources().getString(R.string.title_genre_novel);
        }else if(NaverBooksServiceType.COMIC.toString().equals(serviceTypeName)) {
            serviceTypeText = getContext().getResources().getString(R.string.title_comic);
        } else if(NaverBooksServiceType.EBOOK.toString().equals(serviceTypeName)){
            serviceTypeText = getContext().getResources().getString(R.string.title_ebook);
        }

        this.serviceTypeName.setText(serviceTypeText);

        // The badge view is hidden, not just emptied, when there is no badge text.
        if(!TextUtils.isEmpty(updateText)){
            this.updateText.setVisibility(View.VISIBLE);
            this.updateText.setText(updateText);
        }else{
            this.updateText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAlarmButtonVisible(boolean visible, ItemUpdatable itemUpdatable) {
        if(visible){
            alarmBtn.setVisibility(View.VISIBLE);
            this.itemUpdatable = itemUpdatable;
        }else
        {
            alarmBtn.setVisibility(View.GONE);
        }
    }

}
