/*
 * Downloads an RSS-style XML feed on a background thread and turns it into a flat list of typed
 * rows for a grid. loadFeed builds the list in the entries field off the main thread. showFeed,
 * run by onPostExecute, reads that list to pick an adapter and stops the refresh spinner started
 * by the constructor. Row types are 0 for the header, 1 for a labelled day divider, 2 for a feed
 * item and 3 for a section footer. Feed items are grouped by their age in whole days, and a new
 * divider is emitted each time the age grows past the previous item's.
 */
package nl.galtetro.connector;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import nl.galtetro.connector.adapter.EmptyAdapter;
import nl.galtetro.connector.adapter.P2000Adapter;
import nl.galtetro.connector.model.FeedItem;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FeedTask extends AsyncTask<View, Void, View> {

    /**
     * Raw list written by loadFeed on the worker thread and read by showFeed afterwards; it stays
     * null until loadFeed finishes.
     */
    ArrayList entries;
    GridView grid;
    Context context;
    SwipeRefreshLayout refreshLayout;

    /**
     * Must run on the main thread, since it turns on the refresh indicator at once; refreshLayout
     * must not be null.
     */
    public FeedTask(Context context, GridView grid, SwipeRefreshLayout refreshLayout) {
        this.grid = grid;
        this.context = context;
        this.refreshLayout = refreshLayout;
        refreshLayout.setRefreshing(true);
    }

    /**
     * Always returns null and leaves its result in entries. Any failure during download or parsing
     * ends the item loop, but the rows added so far are kept and a closing footer is still
     * appended.
     */
    protected View loadFeed(View... params) {
        ArrayList<FeedItem> localFeed = new ArrayList<>();
        // Every list starts with a header row and the first-day divider, so an empty or failed
        // feed still yields three rows: header, divider and footer.
        FeedItem header = new FeedItem();
        header.setType(0);
        localFeed.add(header);
        FeedItem todayDivider = new FeedItem();
        todayDivider.setDescription("Vandaag");
        todayDivider.setType(1);
        localFeed.add(todayDivider);

        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                // keep the parser from loading external entities of the downloaded feed
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // feature not supported by this parser
            }
            DocumentBuilder dbBuilder = dbFactory.newDocumentBuilder();
            HttpParams httpParams = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(httpParams);
            HttpPost httppost = new HttpPost("http://feeds.livep2000.nl/?r=9");
            httppost.setHeader("Content-type", "application/xml");
            InputStream inputStream = null;
            String xml = null;
            try {
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                inputStream = entity.getContent();
                // Reads the body as UTF-8 line by line and rejoins the lines with newline
                // characters; a failed request leaves xml null, so the getBytes call below throws
                // and lands in the outer catch.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                xml = sb.toString();
            } catch (Exception e) {

            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                } catch (Exception e) {
                }
            }
            InputSource is = new InputSource(new ByteArrayInputStream(xml.getBytes("utf-8")));
            Document doc = dbBuilder.parse(is);
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("item");

            // The English locale lets day and month names in pubDate parse whatever the device
            // language is; kk is the 1-to-24 hour field.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss Z", Locale.ENGLISH);
            Date today = Calendar.getInstance().getTime();
            long previousDay = 0;
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) nNode;
                    FeedItem currentItem = new FeedItem();
                    // A missing title, description or pubDate throws here and stops the whole
                    // loop, whereas a failure reading the coordinates below only leaves that field
                    // unset.
                    currentItem.setTitle(eElement.getElementsByTagName("title").item(0).getTextContent());
                    currentItem.setDescription(eElement.getElementsByTagName("description").item(0).getTextContent());
                    try {
                        currentItem.setLatitude(Double.parseDouble(eElement.getElementsByTagName("geo:lat").item(0).getTextContent()));
                    } catch (Exception e) {
                    }
                    try {
                        currentItem.setLongitude(Double.parseDouble(eElement.getElementsByTagName("geo:long").item(0).getTextContent()));
                    } catch (Exception e) {
                    }
                    currentItem.setDate(sdf.parse(eElement.getElementsByTagName("pubDate").item(0).getTextContent()));
                    currentItem.setType(2);
                    long diff = today.getTime() - currentItem.getDate().getTime();
                    // Whole days come from truncating division by 86,400,000 ms, so an item 36
                    // hours old gives 1 and one 71 hours old gives 2.
                    long days = diff / (24 * 60 * 60 * 1000);
                    // A divider is added only when the age exceeds the previous item's; for
                    // example, ages 0, 0, 1, 1, 3 produce header, first divider, two items,
                    // footer, second divider, two items, older divider, one item, footer.
                    if (days != 0) {
                        if (days == 1) {
                            // Only the step from the first day to the next closes the section with
                            // a footer before the new divider; later dividers follow their items
                            // with no footer.
                            if (previousDay < days) {
                                FeedItem footer = new FeedItem();
                                footer.setType(3);
                                localFeed.add(footer);
                                FeedItem divider = new FeedItem();
                                divider.setDescription("Gisteren");
                                divider.setType(1);
                                localFeed.add(divider);
                            }
                        } else if (days == 2) {
                            if (previousDay < days) {
                                FeedItem divider = new FeedItem();
                                divider.setDescription("Twee dagen geleden");
                                divider.setType(1);
                                localFeed.add(divider);
                            }
                        } else if (days >= 3) {
                            if (previousDay < days) {
                                FeedItem divider = new FeedItem();
                                divider.setDescription("Langer geleden");
                                divider.setType(1);
                                localFeed.add(divider);
                            }
                        }
                    }
                    localFeed.add(currentItem);
                    previousDay = days;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This final footer closes the last section and is added even after an exception.
        FeedItem footer = new FeedItem();
        footer.setType(3);
        localFeed.add(footer);
        entries = localFeed;
        return null;
    }

    protected void showFeed(View parameter) {
        super.onPostExecute(parameter);
        // More than three rows means at least one feed item was parsed, because dividers and the
        // extra footer are only added right before an item.
        if (entries != null && entries.size() > 3) {
            grid.setAdapter(new P2000Adapter(context, entries, 1));
            refreshLayout.setRefreshing(false);
        } else {
            grid.setAdapter(new EmptyAdapter(context));
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View doInBackground(View... params) {
        return loadFeed(params);
    }

    @Override
    protected void onPostExecute(View param) {
        showFeed(param);
    }
}
