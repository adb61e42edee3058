/*
 * Fetches news as JSON on a background thread, turns each entry of its items array into a
 * NewsItem, and shows the result in a parallax grid. The constructor starts the refresh indicator,
 * loadNews fills the items field off the main thread, and showNews, run by onPostExecute, moves
 * the first news item into a header view and builds the adapter from the rest. headerView is
 * static, so it is shared by every NewsTask, and each run removes the header left by the previous
 * one before adding its own. Failures during loading post a runnable that stops the refresh
 * indicator.
 */
package nl.galtetro.connector;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;

import com.nirhart.parallaxscroll.views.ParallaxGridView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import nl.galtetro.connector.adapter.EmptyAdapter;
import nl.galtetro.connector.adapter.NewsAdapter;
import nl.galtetro.connector.util.ApiEndpoints;
import nl.galtetro.connector.model.GalleryImage;
import nl.galtetro.connector.model.NewsItem;
import nl.galtetro.connector.view.HeaderView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTask extends AsyncTask<View, Void, View> {

    /**
     * Filled by loadNews in JSON order and rearranged by showNews; it is initialized here and
     * never set to null.
     */
    ArrayList items = new ArrayList<>();
    ParallaxGridView gridView;
    Context context;
    Activity activity;
    SwipeRefreshLayout refreshLayout;
    /**
     * Copy of items taken before showNews rearranges it, so it still holds the first news item.
     */
    ArrayList previousItems;
    static View headerView;

    public NewsTask(Context context, ParallaxGridView grid, Activity activity, SwipeRefreshLayout refreshLayout) {
        gridView = grid;
        this.context = context;
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        // Starts the refresh indicator on the calling thread, so refreshLayout must not be null.
        refreshLayout.setRefreshing(true);
    }

    /**
     * Always returns null and puts its results in items. A failed download leaves result null, so
     * the JSONObject constructor throws and the outer catch stops the refresh indicator with an
     * empty list.
     */
    protected View loadNews(View... params) {
        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(httpParams);
            HttpPost httppost = new HttpPost(ApiEndpoints.getNewsUrl());
            httppost.setHeader("Content-type", "application/json");
            InputStream inputStream = null;
            String result = null;
            JSONObject json;
            try {
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                inputStream = entity.getContent();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                result = sb.toString();
            } catch (Exception e) {

            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                } catch (Exception e) {
                }
            }
            json = new JSONObject(result);
            JSONArray jObjlist = json.getJSONArray("items");
            // Each entry is parsed in its own try, so a missing key skips only that entry and
            // posts a stop-refresh runnable; position keeps the array index, which leaves gaps
            // after skipped entries.
            for (int j = 0; j < jObjlist.length(); j++) {
                try {
                    NewsItem item = new NewsItem();
                    JSONObject newsJSON = jObjlist.getJSONObject(j);
                    item.setPosition(j);
                    // id arrives as a string, and a non-numeric value throws
                    // NumberFormatException, which the inner catch does not take, so the loop ends
                    // there and only earlier entries remain.
                    item.setId(Integer.parseInt(newsJSON.getString("id")));
                    item.setTitle(newsJSON.getString("title"));
                    item.setDate(newsJSON.getString("date"));
                    item.setShare(newsJSON.getString("share"));
                    item.setContent(newsJSON.getString("content"));
                    item.setLink(newsJSON.getString("link"));
                    item.setImage(newsJSON.getString("image"));
                    item.setAddress(newsJSON.getString("address"));
                    item.setType(1);

                    // The flag is compared as text, so only an exact lowercase true enables the
                    // gallery; gallery entries lacking a url or caption are dropped.
                    if (newsJSON.getString("gal").equals("true")) {
                        item.setHasGallery(true);
                        ArrayList gallery = new ArrayList();
                        JSONArray jArray = newsJSON.getJSONArray("gallery");
                        for (int k = 0; k < jArray.length(); k++) {
                            GalleryImage image = new GalleryImage();
                            try {
                                JSONObject nestedObj = jArray.getJSONObject(k);

                                image.setUrl(nestedObj.getString("url"));
                                image.setCaption(nestedObj.getString("caption"));

                                gallery.add(image);
                            } catch (JSONException err) {

                            }


                        }
                        item.setGallery(gallery);
                    } else {
                        item.setHasGallery(false);
                    }
                    items.add(item);
                } catch (JSONException e) {
                    refreshLayout.post(new StopRefreshRunnable(refreshLayout));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (refreshLayout != null) {
                    refreshLayout.post(new StopRefreshRunnable(refreshLayout));
                }
            } catch (Exception er) {
            }
        }
        return null;
    }

    protected void showNews(View parameter) {
        super.onPostExecute(parameter);
        // Cloned first because the steps below replace the first element of items and append a
        // row.
        previousItems = (ArrayList) items.clone();
        gridView.setAdapter(null);
        if (items != null && !items.isEmpty()) {
            HeaderView header = new HeaderView(context, (NewsItem) items.get(0), Gravity.TOP, activity);
            if (headerView != null) {
                gridView.removeHeaderView(headerView);
            }
            headerView = header.getView();
            gridView.addParallaxedHeaderView(headerView);
            NewsItem item = new NewsItem();
            item.setTitle("Meer nieuws");
            item.setType(0);
            NewsItem last = new NewsItem();
            last.setType(2);
            // The first item now lives in the header, so its slot becomes a type 0 section title
            // and a type 2 row closes the list; five fetched items give six rows: the title, items
            // 1 to 4 and the closing row.
            items.set(0, item);
            items.add(last);
            gridView.setAdapter(new NewsAdapter(context, items, 1, activity, previousItems));
            refreshLayout.setRefreshing(false);
        } else {
            // With no items, a header left by an earlier run is removed from the grid and the static
            // reference is cleared.
            if (headerView != null) {
                gridView.removeHeaderView(headerView);
                headerView = null;
            }
            gridView.setAdapter(new EmptyAdapter(context));
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View doInBackground(View... params) {
        return loadNews(params);
    }

    @Override
    protected void onPostExecute(View param) {
        showNews(param);
    }
}
