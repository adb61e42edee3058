package nl.galtetro.connector.util;

import android.graphics.Color;

import nl.galtetro.connector.MapsView;
import nl.galtetro.provincie.utrecht.Article;

/**
 * The province this build is made for: its name, colours, website, news feed and the activities
 * that show a news item and a P2000 message.
 */
public class ApiEndpoints {

    public static String getTitle() {
        return "Provincie Utrecht";
    }

    /**
     * Background behind the article's header image.
     */
    public static int getColor() {
        return Color.parseColor("#E3F2FD");
    }

    public static int getPrimaryColor() {
        return Color.parseColor("#1976D2");
    }

    public static int getDarkColor() {
        return Color.parseColor("#0D47A1");
    }

    public static String getExternalUrl() {
        return "http://www.news-site.example/";
    }

    public static String getNewsUrl() {
        return "http://www.news-site.example/android/2/news.php";
    }

    public static Class<?> getNewsDetailActivity() {
        return Article.class;
    }

    public static Class<?> getP2000DetailActivity() {
        return MapsView.class;
    }
}
