/*
 * Shows one row of a ranking list: rank number, title and an up, down, same or new tag worked out
 * from the content's rank difference. onLayoutInflated binds the views and makes the whole row
 * clickable. initialize fills them, and setRank and setLineHidden are set afterwards by the
 * caller. A tap first sends a click log chosen by where the row runs, then passes the content to
 * the listener.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardTop10RowView extends HomeCardRelativeLayout implements View.OnClickListener {
    ImageView upDownTag;
    ImageView newTag;
    TextView rank;
    TextView title;
    TextView rankOffset;
    View line;

    public HomeCardTop10RowView(Context context) {
        super(context);
    }

    public HomeCardTop10RowView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTop10RowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The rank is given from outside rather than taken from the content; the caller passes the
     * 1-based position.
     */
    public void setRank(int index) {
        rank.setText(String.valueOf(index));
    }

    /**
     * Hides or shows the separator under the row; a list hides it on its last row so no line
     * trails the list.
     */
    public void setLineHidden(boolean hidden) {
        line.setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
        super.initialize(type, content, listener);

        title.setText(content.title);
        // The offset text and tag visibility are reset before branching, so every call starts from
        // the same state whatever an earlier call left.
        rankOffset.setText("");
        upDownTag.setVisibility(VISIBLE);
        newTag.setVisibility(GONE);
        try {
        	// For example, -3 shows "3" with the down icon, 2 shows "2" with the up icon, and 0
        	// shows the same-rank icon with an empty offset.
        	int score = Integer.valueOf(content.top100RankDifference);
        	if (score == 0) {
        		upDownTag.setImageResource(R.drawable.v2_icon_same);
        	} else if (score < 0) {
        		rankOffset.setText(String.valueOf(Math.abs(score)));
        		upDownTag.setImageResource(R.drawable.v2_home_down_icon);
        	} else if (score > 0) {
        		rankOffset.setText(String.valueOf(Math.abs(score)));
        		upDownTag.setImageResource(R.drawable.v2_home_up_icon);
        	}
        } catch (NumberFormatException ex) {
        	upDownTag.setImageResource(R.drawable.v2_icon_new);
        	upDownTag.setVisibility(GONE);
        	newTag.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        upDownTag = (ImageView) findViewById(R.id.upDownTag);
        newTag = (ImageView) findViewById(R.id.newTag);
        rank = (TextView) findViewById(R.id.rank);
        title = (TextView) findViewById(com.naver.epub.R.id.title);
        rankOffset = (TextView) findViewById(R.id.offset);
        line = (View) findViewById(R.id.line);

        // The whole row is the click target, so taps anywhere on it reach onClick.
        setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_top10_row;
    }

    @Override
    public void onClick(View v) {
        // Logging runs before the listener check, so the event is sent even when no listener is
        // set.
        NClickMethod.getMethod(getRunBy()).nclick(getType());
        if (getListener() != null) {
            getListener().onHomeCardActionContent(getType(), getContent());
        }
    }

    /**
     * In HOME, only NOVEL and COMIC service types send an event; SERIAL and UNKNOWN send nothing.
     */
    private enum NClickMethod {
        HOME {
            public void nclick(ContentServiceType serviceType) {
                if(serviceType == ContentServiceType.NOVEL) {
                    NClicks.getInstance().enqueue("nmn.rlist", 0, 0);
                } else if(serviceType == ContentServiceType.COMIC) {
                    NClicks.getInstance().enqueue("cmn.rlist", 0, 0);
                }
            }
        },
        SERIAL {
            public void nclick(ContentServiceType serviceType) {
            }
        },
        UNKNOWN {
            public void nclick(ContentServiceType serviceType) {
            }
        };

        public static NClickMethod getMethod(RunBy runBy) {
            // RunBy.HOME_FRAGMENT maps to HOME and RunBy.NOVEL_HOME_VIEW to SERIAL; anything else,
            // null included, maps to UNKNOWN.
            return (runBy == RunBy.HOME_FRAGMENT) ? HOME :
                    (runBy == RunBy.NOVEL_HOME_VIEW) ? SERIAL : UNKNOWN;
        }

        public abstract void nclick(ContentServiceType serviceType);
    }


}
