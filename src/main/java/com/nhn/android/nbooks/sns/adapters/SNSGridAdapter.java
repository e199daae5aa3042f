/*
 * Grid adapter that shows one SNSItemView per SNSType in the list set by setList; getView makes a
 * view only when none is offered for reuse, notes it by weak reference, then fills it for the
 * position. recycle later walks the noted views still alive and hands them to RecycleUtils.
 */
package com.nhn.android.nbooks.sns.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.sns.view.SNSItemView;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.RecycleUtils;

public class SNSGridAdapter extends BaseAdapter {

    private Context context;
    
    /**
     * Raw list, expected to hold SNSType items; getTypeAt casts each one it reads.
     */
    private ArrayList items;
    
    /**
     * Weak references let the grid's views be garbage-collected while they stay reachable here for
     * recycle.
     */
    private List viewRefs = new ArrayList();

    public SNSGridAdapter(Context context) {
        this.context = context;
    }

    private void bindView(int position, View view) {
        
        if (items == null || items.isEmpty()) {
            return;
        }
        
        SNSType type = getTypeAt(position);
        
        if (type == null) {
            DebugLogger.e("SNSGridAdapter", "SNSItemView is null... position: " + position);
            return;
        }
        
        if (!(view instanceof SNSItemView)) {
            DebugLogger.e("SNSGridAdapter", "view is not instance of SNSItemView.");
            return;
        }
        
        ((SNSItemView) view).fillContent(type);
        
    }

    /**
     * Returns null for an unset or empty list or a position at or past its end, e.g. position 3
     * with three items; bindView then logs and leaves the view as it is.
     */
    private SNSType getTypeAt(int position) {
    	if(items != null && !items.isEmpty() && items.size() > position){
    		return (SNSType) items.get(position);
        }else{
          return null;
        }
    }

    private View createView() {
        return new SNSItemView(context);
    }

    public void recycle() {
        for(WeakReference ref: (List<WeakReference>) viewRefs) {
            RecycleUtils.recursiveRecycle((View) ref.get());
        }
        viewRefs.clear();
        viewRefs = null;
    }
    
    public void setList(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
    	if(items == null){
    		return 0;
    	}else{
    		return items.size();
    	}        
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = createView();
            if(v == null){
                return null;
            }
            viewRefs.add(new WeakReference(v));
        }
        bindView(position, v);
        return v;
    }
}
