/*
 * An ImageView subclass with no added behaviour; its two constructors allow creating it in code
 * and inflating it from XML.
 */
package nl.galtetro.connector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of one fullscreen gallery page.
 */
public class TouchImageView extends ImageView {

	public TouchImageView(Context context) {
		super(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
