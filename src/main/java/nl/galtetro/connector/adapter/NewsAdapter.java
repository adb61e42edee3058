/*
 * Renders a news feed list of NewsItem cards whose type picks a header, an image card or a footer
 * layout. Image cards get a click listener that captures the card image into the static
 * sharedBitmap and opens the detail screen. The card and item lists are held in static fields, so
 * getCard and the shared bitmap can be reached without an adapter instance. Each construction
 * replaces these lists for every user of the class.
 */
package nl.galtetro.connector.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.NewsItem;
import nl.galtetro.connector.util.EmailValidator;
import nl.galtetro.connector.view.FontSpan;

public class NewsAdapter extends BaseAdapter {

	Context context;
	/**
	 * Static, so the most recently constructed adapter decides the lists every instance and
	 * getCard see.
	 */
	private static ArrayList cards;
	private static ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Last position passed to getView, overwritten on each call.
	 */
	int position = 0;
	int layoutMode;
	Activity activity;
	static Bitmap sharedBitmap;

	/**
	 * Set to null at the start of every getView and not assigned anything else.
	 */
	NewsState holder;

	public NewsAdapter(Context context, ArrayList cards, int layoutMode, Activity activity, ArrayList items) {
		this.layoutMode = layoutMode;
		this.context = context;
		NewsAdapter.cards = cards;
		NewsAdapter.items = items;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public static Bitmap getSharedBitmap() {
		return sharedBitmap;
	}

	/**
	 * Indexes items, not cards, so the index must follow the items list's order.
	 */
	public static NewsItem getCard(int i) {
		return (NewsItem) items.get(i);
	}

	public static void setSharedBitmap(Bitmap bitmap) {
		sharedBitmap = bitmap;
	}

	@Override
	public int getCount() {
		return cards.size();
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
	 * Each call inflates a fresh view; a type other than 0, 1 or 2 returns convertView unchanged,
	 * which can be null.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TextView p2000_title, p2000_date;
		final ImageView imageView;
		View vi = convertView;
		this.position = position;
		
			try {
				holder = null;
				if (((NewsItem) cards.get(position)).getType() == 0){
					vi = inflater.inflate(LayoutIds.news_header_card, null, false);
					p2000_title = ((TextView) vi.findViewById(ViewIds.title));
					SpannableString s = new SpannableString(((NewsItem) cards.get(position)).getTitle());
					// The light font is applied over the whole title; header titles are used as
					// plain text, unlike card titles.
					s.setSpan(new FontSpan(context,"roboto-light.ttf"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					p2000_title.setText(s);
				} else if (((NewsItem) cards.get(position)).getType() == 1) {
					vi = inflater.inflate(LayoutIds.news_card, null, false);
					RelativeLayout relative = ((RelativeLayout) vi.findViewById(ViewIds.main_hover));
					imageView = (ImageView) vi.findViewById(ViewIds.imageView);
					p2000_title = ((TextView) vi.findViewById(ViewIds.title));
					p2000_date = ((TextView) vi.findViewById(ViewIds.p2000_date));
					
					// The listener receives the card's position and ImageView so the tap can read
					// the image and report which card was opened.
					relative.setOnClickListener(new ImageClickListener(this, imageView, position));
					// Clears the bitmap before Picasso sets the new one.
					imageView.setImageBitmap(null);
				
					// An EmailValidator is created with the context and discarded before the image
					// load.
					new EmailValidator(context);
					Picasso.with(context).load(((NewsItem) cards.get(position)).getImageUrl())
							.noFade()
							.into(imageView);
					// Card titles are parsed as HTML, so tags are rendered and entities decoded
					// before the font span is applied.
					SpannableString s = new SpannableString(Html.fromHtml(((NewsItem) cards.get(position)).getTitle()));
					s.setSpan(new FontSpan(context,"roboto-light.ttf"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					p2000_title.setText(s);
					SpannableString p = new SpannableString(((NewsItem) cards.get(position)).getDate());
					p.setSpan(new FontSpan(context,"roboto-regular.ttf"), 0, p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					p2000_date.setText(p);
				} else if (((NewsItem) cards.get(position)).getType() == 2) {
					vi = inflater.inflate(LayoutIds.news_footer_card, null, false);
				}
			} catch (Exception ex) {
				// A failure mid-bind leaves vi as whatever was inflated so far, or convertView if
				// nothing was.
				Log.e("Error", String.valueOf(ex.getMessage()));
				ex.printStackTrace();
				System.gc();
			
		}

		return vi;
	}
}
