/*
 * Applies one asset typeface to a span of text, both when measuring and when drawing, through a
 * static cache that all instances share.
 */
package nl.galtetro.connector.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;

/**
 * Sets the text in a typeface from the assets. Each asset is read once and kept.
 */
public class FontSpan extends MetricAffectingSpan {

	/**
	 * Keyed by asset path and static, so a typeface outlives the context it was loaded with.
	 */
	private static final HashMap<String, Typeface> typefaces = new HashMap<>();

	private final Typeface typeface;

	public FontSpan(Context context, String asset) {
		Typeface found = typefaces.get(asset);
		if (found == null) {
			found = Typeface.createFromAsset(context.getAssets(), asset);
			typefaces.put(asset, found);
		}
		typeface = found;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(typeface);
	}

	/**
	 * Setting the typeface here as well as in updateDrawState makes layout measure the text with
	 * the glyph widths it draws.
	 */
	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
	}
}
