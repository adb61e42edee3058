package nl.galtetro.connector.util;

import android.content.Context;

/**
 * Converts dp to pixels with the density of the last context given to the constructor.
 */
public class EmailValidator {

    private static float density;

    public EmailValidator(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
