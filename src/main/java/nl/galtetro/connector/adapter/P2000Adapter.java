/*
 * Renders a feed list of FeedItem objects, choosing a layout from each item's type. Types 0 and 3
 * are a plain header and footer, type 1 is a header card showing the description, and type 2 is a
 * card with an HTML title and an hour:minute time. Only type 2 cards are clickable, passing their
 * position to P2000ClickListener. The item list is a public static field, so each new adapter
 * replaces it for all code reading P2000Adapter.items.
 */
package nl.galtetro.connector.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.FeedItem;
import nl.galtetro.connector.view.FontSpan;

@SuppressLint("ViewHolder")
public class P2000Adapter extends BaseAdapter {
	Context context;
	/**
	 * Public and static, so every adapter and outside reader share the list set by the latest
	 * constructor.
	 */
	public static ArrayList items;
	private LayoutInflater inflater;
	int position = 0;
	int layoutMode;

	/**
	 * Set to null at the start of each getView and never given another value.
	 */
	P2000State state;

	public P2000Adapter(Context context, ArrayList items, int layoutMode) {
		this.layoutMode = layoutMode;
		this.context = context;
		P2000Adapter.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh view is inflated on every call; an unknown type gets an unbound card layout rather
	 * than null.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		final TextView p2000_text, p2000_date;
		RelativeLayout relativeBack;
		View vi = convertView;
		
			try {
				state = null;
				this.position = position;
				if (((FeedItem) items.get(position)).getType() == 0) {
					vi = inflater.inflate(LayoutIds.p2000_header, null, false);
				} else if (((FeedItem) items.get(position)).getType() == 1) {
					vi = inflater.inflate(LayoutIds.p2000_header_card, null, false);
					
					p2000_text = ((TextView) vi.findViewById(ViewIds.title));
					SpannableString s = new SpannableString(((FeedItem) items
							.get(position)).getDescription());
					s.setSpan(new FontSpan(context,"roboto-light.ttf"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					p2000_text.setText(s);
				} else if (((FeedItem) items.get(position)).getType() == 2) {
					vi = inflater.inflate(LayoutIds.p2000_card, null, false);
					relativeBack = ((RelativeLayout) vi
							.findViewById(ViewIds.main_hover));
					relativeBack
							.setOnClickListener(new P2000ClickListener(this, position));
					p2000_text = ((TextView) vi.findViewById(ViewIds.title));
					SpannableString s = new SpannableString(Html.fromHtml(((FeedItem) items
						.get(position)).getTitle()));
					s.setSpan(new FontSpan(context,"roboto-light.ttf"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
					p2000_text.setText(s);
					
					p2000_date = ((TextView) vi
							.findViewById(ViewIds.p2000_date));
					// A new formatter is created for each row and uses the default time zone, so a
					// date at 14:05 shows as "14:05" in local time.
					SpannableString p = new SpannableString(new SimpleDateFormat("HH:mm").format(((FeedItem) items
							.get(position)).getDate()));
					p.setSpan(new FontSpan(context,"roboto-regular.ttf"), 0, p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
					p2000_date.setText(p);
				} else if (((FeedItem) items.get(position)).getType() == 3) {
					vi = inflater.inflate(LayoutIds.p2000_footer_card, null, false);
				} else {
					vi = inflater.inflate(LayoutIds.p2000_card, null, false);
				}
			} catch (Exception ex) {
				// On failure, vi keeps whatever was inflated before the exception, or convertView
				// if nothing was.
				Log.e("Error", String.valueOf(ex.getMessage()));
				ex.printStackTrace();
				System.gc();
			}
		
		return vi;
	}
}
