/*
 * Fills a section card that has a title bar and up to three item views. onLayoutInflated collects
 * the three items and sets two divider lines to one pixel high. initialize writes the section name
 * and shows one item per content entry, passing each its content plus this card's section,
 * category code and runBy. It makes the title bar a clickable "more" control only when the section
 * has a moreType. Tapping the bar hands the section to the listener.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class HomeCardMiniCardView extends HomeCardLinearLayout implements View.OnClickListener {

    @Override
    public void initialize(ContentServiceType type,Section section,OnHomeCardActionListener listener)
    {
        super.initialize(type, section, listener);

        this.title.setText(section.sectionName);

        // All items are hidden first, so a reused card with fewer contents does not keep showing
        // items from an earlier section.
        for ( int i=0; i<items.size(); i++ )
        {
            HomeCardCardItemView item = items.get(i);
            item.setVisibility(View.GONE);
        }

        // 컨텐츠 카운트를 세어, 존재하는 부분까지만 컨텐츠 리스트에 추가한다.
        for ( int position=0; position<Math.min(section.contentList.size(), items.size()); position++ )
        {
            HomeCardCardItemView item = items.get(position);
            Content content = section.contentList.get(position);

            item.setVisibility(View.VISIBLE); // 보이기.
            // The item gets the section, category code and runBy before its own initialize call.
            item.setSection(section);
            item.setCategoryCode(getCategoryCode());
            item.setRunBy(getRunBy());
            item.initialize(type, content, listener);
        }

        // moreType이 있으면 타이틀바를 클릭할 수 있게 한다.
        if ( section.moreType != null )
        {
            // The else branch undoes all three settings and hides the icon, so a reused card whose
            // new section lacks moreType stops reacting to taps.
            this.titlebar.setClickable(true);
            this.titlebar.setEnabled(true);
            this.titlebar.setOnClickListener(this);

            // 이미지까지 보이기
            icon.setVisibility(View.VISIBLE);
        }
        else
        {
            this.titlebar.setClickable(false);
            this.titlebar.setEnabled(false);
            this.titlebar.setOnClickListener(null);

            // 이미지 안보이기.
            icon.setVisibility(View.GONE);
        }
    }

    private ArrayList<HomeCardCardItemView> items;
    private LinearLayout titlebar;
    private TextView title;
    private ImageView icon;
    private View line1;
    private View line2;

    public HomeCardMiniCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardMiniCardView(Context context) {
        super(context);
    }

    public HomeCardMiniCardView(Context context, RunBy runBy) {
        super(context,runBy);
    }

    @Override
    public void onLayoutInflated(Context context) {
        this.items = new ArrayList<HomeCardCardItemView>();
        this.items.add((HomeCardCardItemView)findViewById(R.id.item1));
        this.items.add((HomeCardCardItemView)findViewById(R.id.item2));
        this.items.add((HomeCardCardItemView)findViewById(R.id.item3));

        this.titlebar = (LinearLayout)findViewById(R.id.titlebar);
        // title and icon are looked up with ids from com.naver.epub.R rather than the app's R, so
        // the layout must use those ids.
        this.title = (TextView)findViewById(com.naver.epub.R.id.title);
        this.icon = (ImageView)findViewById(com.naver.epub.R.id.icon);
        this.line1 = (View)findViewById(R.id.line1);
        this.line2 = (View)findViewById(R.id.line2);

        // set 1px line.
        if ( this.line1 != null && this.line2 != null )
        {
            // The cast requires the lines' layout params to be LinearLayout params. The height of
            // 1 is in pixels, so it stays one physical pixel on every screen density. Layouts
            // missing either line skip this step.
            LayoutParams params = (LayoutParams)this.line1.getLayoutParams();
            params.height = 1;
            this.line1.setLayoutParams(params);

            params = (LayoutParams)this.line2.getLayoutParams();
            params.height = 1;
            this.line2.setLayoutParams(params);
        }
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_minicard;
    }


    /**
     * Reachable only while moreType is set, since only then is this registered on the title bar.
     */
    @Override
    public void onClick(View view)
    {
        // 부모 유닛의 리스너를 호출하면 부모 클래스가 알아서 처리함.
        if ( this.getListener() != null )
        {
            // on more click
            this.getListener().onHomeCardActionSection(this.getType(), this.getSection());
        }
    }
}
