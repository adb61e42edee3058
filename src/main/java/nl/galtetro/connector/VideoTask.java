/*
 * Fetches a JSON list of videos on a background thread, maps each entry to an ItemData, and shows
 * them in a parallax grid with the first video as a header. The constructor starts the refresh
 * indicator on the calling thread, loadVideos fills videos off the main thread, and showVideos,
 * run by onPostExecute, builds the header and adapter. headerView is static and shared by every
 * VideoTask, so each run removes the previous header before adding a new one.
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
import nl.galtetro.connector.adapter.ViewAdapter;
import nl.galtetro.connector.model.ItemData;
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

public class VideoTask extends AsyncTask<View, Void, View> {

    /**
     * Filled in JSON order by loadVideos; showVideos removes its first element after using it for
     * the header.
     */
    ArrayList<ItemData> videos = new ArrayList<>();
    ParallaxGridView gridView;
    Context context;
    Activity activity;
    SwipeRefreshLayout refreshLayout;
    ArrayList previousItems;
    static View headerView;

    public VideoTask(Context context, ParallaxGridView grid, Activity activity, SwipeRefreshLayout refreshLayout) {
        gridView = grid;
        this.context = context;
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        refreshLayout.setRefreshing(true);
    }

    /**
     * Always returns null. A failed download leaves result null, so the JSONObject constructor
     * throws and the outer catch stops the refresh indicator with videos still empty.
     */
    protected View loadVideos(View... params) {

        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(httpParams);
            HttpPost httppost = new HttpPost("http://www.news-site.example/android/2/videos.php");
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
            // Each entry needs an id object with videoId and a snippet object with thumbnails,
            // title, description and publishedAt; any missing key skips only that entry and posts
            // a stop-refresh runnable.
            for (int j = 0; j < jObjlist.length(); j++) {
                try {
                    ItemData item = new ItemData();
                    JSONObject newsJSON = jObjlist.getJSONObject(j);
                    JSONObject id = newsJSON.getJSONObject("id");
                    JSONObject snippet = newsJSON.getJSONObject("snippet");
                    // The returned object is unused, but the call throws when thumbnails is
                    // absent, so such entries are skipped.
                    snippet.getJSONObject("thumbnails");
                    item.setVideoId(id.getString("videoId"));
                    // The image URL is built from the video id rather than read from the entry.
                    item.setImage("http://www.news-site.example/android/2/YTImage.php?id=" + item.getVideoId());
                    item.setTitle(snippet.getString("title"));
                    item.setDescription(snippet.getString("description"));
                    item.setDate(snippet.getString("publishedAt"));

                    videos.add(item);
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

    protected void showVideos(View parameter) {
        super.onPostExecute(parameter);
        // Cloned before the first video is removed, so previousItems keeps every fetched video
        // while the adapter gets the rest; five videos give a header plus four grid cells.
        previousItems = (ArrayList) videos.clone();
        gridView.setAdapter(null);
        if (videos != null && !videos.isEmpty()) {
            HeaderView header = new HeaderView(context, videos.get(0), Gravity.TOP, activity);
            videos.remove(0);
            if (headerView != null) {
                gridView.removeHeaderView(headerView);
            }
            headerView = header.getView();

            gridView.addParallaxedHeaderView(headerView);

            gridView.setAdapter(new ViewAdapter(context, videos, 1, activity, previousItems));
            refreshLayout.setRefreshing(false);
        } else {
            // With no videos, the header left by an earlier run is removed and the static
            // reference is cleared, so the next run does not try to remove it again.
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
        return loadVideos(params);
    }

    @Override
    protected void onPostExecute(View param) {
        showVideos(param);
    }
}
