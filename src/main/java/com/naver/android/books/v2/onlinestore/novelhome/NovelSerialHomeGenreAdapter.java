/*
 * Feeds home cards to a ListView, one row per card, and takes each row's view type from its
 * section's card type. The constructor may put a top-margin card in front, so every later position
 * counts that card. A row view is inflated for its card type once, then reused. Each bind resets
 * its position, category code, section and listener.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.naver.android.books.v2.home.cardviews.HomeCardProtocol;
import com.naver.android.books.v2.home.cardviews.HomeCardViewInflater;
import com.naver.android.books.v2.home.cardviews.OnHomeCardActionListener;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class NovelSerialHomeGenreAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NovelSerialHomeGenreCard> cards;
    private OnHomeCardActionListener listener;

    private String categoryCode;


    /**
     * The caller's list is stored as is, not copied, so the top-margin card inserted here also
     * appears in that list.
     */
    public NovelSerialHomeGenreAdapter(Context context, ArrayList<NovelSerialHomeGenreCard> cards, String categoryCaode,OnHomeCardActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.cards = cards;
        this.categoryCode = categoryCaode;
        if (cards != null) {
            addTopMarginViewWhenNotExistMainBanner();
        }
    }

    /**
     * 첫번째 아이템이 메인 배너가 아닌 경우 상단 여백을 위해 하나의 아이템을 추가한다.
     */
    private void addTopMarginViewWhenNotExistMainBanner() {
        // An empty list gets no margin card and stays empty, so getCount returns 0.
        if (cards.size() == 0) return;

        NovelSerialHomeGenreCard item = cards.get(0);
        // For example, two cards whose first is not MAIN_BANNER become three, with the margin card
        // at position 0 and getCount returning 3.
        if (item.section.cardType != HomeCardType.MAIN_BANNER) {
            Section section = new Section.Builder().setCardType(HomeCardType.TOP_MARGIN.toString()).build();
            cards.add(0, new NovelSerialHomeGenreCard(section));
        }
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per HomeCardType constant, so the ordinal from getItemViewType
        // always lies between 0 and this count minus 1, the range ListView accepts.
        return HomeCardType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        NovelSerialHomeGenreCard card = cards.get(position);
        Section section = card.getSection();
        return section.cardType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeCardProtocol v = null;

        // ListView only passes back a recycled view of the same view type, so the cast view
        // already matches this card's type.
        if (convertView != null) {
            v = (HomeCardProtocol) convertView;
        }

        NovelSerialHomeGenreCard card = cards.get(position);

        if (v == null) {
            v = HomeCardViewInflater.inflate(context
                    , card.getSection().cardType
                    , RunBy.NOVEL_HOME_VIEW);
            convertView = (View) v;
        }

        // These calls run for new and recycled views alike, so state left from an earlier position
        // is overwritten.
        v.setPosition(position);
        v.setCategoryCode(categoryCode);
        v.initialize(ContentServiceType.NOVEL, card.getSection(), listener);

        return convertView;
    }
}
