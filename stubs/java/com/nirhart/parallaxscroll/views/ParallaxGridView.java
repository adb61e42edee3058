// Stand-in for ParallaxGridView of parallaxscroll (the served 1.0 has no grid): a GridView that
// shows header views before its adapter's rows, without a parallax effect.
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView whose first cells are its header views. The adapter given to setAdapter is wrapped
 * so that the headers come before its rows; getAdapter returns the wrapper.
 */
public class ParallaxGridView extends GridView {

    private final List<View> headers = new ArrayList<>();
    private ListAdapter adapter;

    public ParallaxGridView(Context context) {
        super(context);
    }

    public ParallaxGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addParallaxedHeaderView(View header) {
        headers.add(header);
        setAdapter(adapter);
    }

    public void removeHeaderView(View header) {
        headers.remove(header);
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter(new ArrayList<>(headers), adapter));
    }

    /**
     * The headers, then the rows of the wrapped adapter. Headers are never recycled.
     */
    private static class HeaderAdapter extends BaseAdapter {

        private final List<View> headers;
        private final ListAdapter adapter;

        HeaderAdapter(List<View> headers, ListAdapter adapter) {
            this.headers = headers;
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return headers.size() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            if (position < headers.size()) {
                return headers.get(position);
            }
            return adapter.getItem(position - headers.size());
        }

        @Override
        public long getItemId(int position) {
            if (position < headers.size()) {
                return -1;
            }
            return adapter.getItemId(position - headers.size());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return adapter.getItemViewType(position - headers.size());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headers.size()) {
                return headers.get(position);
            }
            return adapter.getView(position - headers.size(), convertView, parent);
        }
    }
}
