/*
 * Shows one news card as a detail screen that grows out of the tapped list card. onCreate runs in
 * a fixed order: findViews binds the views and the toolbar, readIntentExtras picks the card and
 * its on-screen bounds from the intent, an analytics event is sent, and setupContent fills the
 * title, gallery, static map and the article HTML. On a fresh start it registers pre-draw
 * listeners. runEntryAnimation scales and slides the header images from the values in startScaleX,
 * startScaleY, startX and startY to their laid-out place. Back presses go first to fullscreen
 * video, then to web history, then close the screen.
 */
package nl.galtetro.provincie.utrecht;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melnykov.fab.ObservableScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import nl.galtetro.connector.ImageTask;
import nl.galtetro.connector.adapter.GalleryThumbAdapter;
import nl.galtetro.connector.adapter.NewsAdapter;
import nl.galtetro.connector.util.ApiEndpoints;
import nl.galtetro.connector.model.NewsItem;
import nl.galtetro.connector.view.FontSpan;
import nl.galtetro.connector.view.MyGridView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("SetJavaScriptEnabled")
public class Article extends ActionBarActivity {
	/**
	 * Shared by both image animations in runEntryAnimation, so the header and the third image ease
	 * out the same way.
	 */
	static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
	ImageView headerImage, secondImage, thirdImage, mapsImage;
	LinearLayout contentLayout, backImageLayout, contentBackLayout,imagesBarLayout, mapsBarLayout, mapsHoverLayout;

	/**
	 * Bounds of the tapped card, read from the "top", "left", "width" and "height" extras; getInt
	 * yields 0 for any missing key.
	 */
	int topPosition, leftPosition, width, height;
	WebView webView;
	Toolbar toolbar;
	TextView mainTextView, titleView, shareTitleView, imagesTitleView, mapsTitleView ;
	ObservableScrollView scrollView;
	NewsItem article;
	private FullscreenChromeClient pendingChromeClient = null;
	RelativeLayout videoContainer;
	View nonVideoView;
	Button actionButton;
	/**
	 * listIndex comes from the "List" extra and selects the card in NewsAdapter; it is also handed
	 * to the gallery adapter.
	 */
	int listIndex, offset, startX, startY, marginTop, marginLeft;

	MyGridView thumbGrid;
	float startScaleX, startScaleY;
	FrameLayout fullscreenContainer;
	WebChromeClient.CustomViewCallback customViewCallback;
	private FullscreenChromeClient webChromeClient;
	Context context;


	/**
	 * Listeners are added only when savedInstanceState is null, so a recreated activity, for
	 * example after rotation, does not replay the entry transition. The JELLY_BEAN check matches
	 * the API 16 animate().withEndAction call used by runEntryAnimation.
	 */
	private void registerPreDrawListeners(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && savedInstanceState == null) {
			contentLayout.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));
			contentBackLayout.getViewTreeObserver().addOnPreDrawListener(new ContentPreDrawListener(this));
			backImageLayout.getViewTreeObserver().addOnPreDrawListener(new ImagePreDrawListener(this));
			thirdImage.getViewTreeObserver().addOnPreDrawListener(new TextPreDrawListener(this));
			headerImage.getViewTreeObserver().addOnPreDrawListener(new ScrollPositionPreDrawListener(this));
		}		
	}	

	/**
	 * Sets the alpha (0 to 255, per Drawable.setAlpha) on the image's current drawable and
	 * installs that drawable as the view background. It does nothing when the image has no
	 * drawable yet.
	 */
	final void setImageAlpha(ImageView image,int amount){
		Drawable drawable = image.getDrawable();
		if (drawable != null) {
			drawable.setAlpha(amount);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// setBackground exists from API 16; older devices take the setBackgroundDrawable
				// branch below.
				image.setBackground(drawable);
			} else {
				image.setBackgroundDrawable(drawable);
			}
		}
	}

	private void setupContent(){
		// setupContent needs findViews and readIntentExtras to have run first, because it reads
		// article and the bound views.
		scrollView.setOnScrollChangedListener(new ScrollFadeListener(this));
		SpannableString title = new SpannableString(article.getTitle());
		SpannableString delen = new SpannableString("Delen");
		SpannableString fotos = new SpannableString("Foto's");
		SpannableString maps = new SpannableString("Maps");
		// Each span covers the whole string, from 0 to its length, so every label is drawn in the
		// light Roboto face.
		title.setSpan(new FontSpan(this, "roboto-light.ttf"), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		delen.setSpan(new FontSpan(this, "roboto-light.ttf"), 0, delen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		fotos.setSpan(new FontSpan(this, "roboto-light.ttf"), 0, fotos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		maps.setSpan(new FontSpan(this, "roboto-light.ttf"), 0, maps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The action bar title is blanked because the article title is shown in titleView inside
		// the page.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		shareTitleView.setText(delen);
		imagesTitleView.setText(fotos);
		mapsTitleView.setText(maps);

		//không có ảnh
		if(article.getImages() != null && (!article.getImages().isEmpty())){
			thumbGrid.setAdapter(new GalleryThumbAdapter(context, article.getImages(), article.getImages(), 0, listIndex));
		}else{
			imagesBarLayout.setVisibility(View.GONE);
		}

		setupMaps();
		
		// JavaScript is on only above HONEYCOMB, so on API 11 and lower the jquery and
		// videoBreakOut scripts in the wrapper do not run.
		webView.getSettings().setJavaScriptEnabled(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB);

		actionButton.setOnClickListener(new ShareClickListener(this));
		
		String widthWrapper = "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" />" +
				"<script src=\"file:///android_asset/jquery.js\"></script>" +
				"<script src=\"file:///android_asset/videoBreakOut.js\"></script></head>" +
				"<body><div id='content'>" + article.getContent() + " " + "</div></body></html>";

		// Kept in a field because onBackPressed asks this client to leave fullscreen video before
		// anything else.
		webChromeClient = new FullscreenChromeClient(this);
		webView.setWebChromeClient(webChromeClient);
		// The base URL sets the origin that relative links and scripts in the article resolve
		// against; the string itself is loaded as UTF-8 HTML.
		webView.loadDataWithBaseURL("http://www.twitter.com/", widthWrapper, "text/html", "UTF-8", null);
		
		webView.setScrollContainer(false);
		webView.setBackgroundColor(Color.TRANSPARENT);

	}

	private void setupMaps(){
		
		// The map is shown only when the location is non-null, non-empty and not the literal text
		// "null"; in every other case the maps bar is hidden.
		if(article.getLocation() != null && !article.getLocation().equals("") && !article.getLocation().equals("null")) {
			try {
				// The location is URL-encoded twice, once as the map center and once as the
				// marker. It asks for a 640x300 road map at scale 2.
				new ImageTask("http://maps.googleapis.com/maps/api/staticmap?center=" + URLEncoder.encode(article.getLocation(), "UTF-8") + "&zoom=14&size=640x300&maptype=roadmap%20&scale=2&markers="+URLEncoder.encode(article.getLocation(), "UTF-8"),mapsImage,0);
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run.
				mapsBarLayout.setVisibility(View.GONE);
			}
			mapsHoverLayout.setOnClickListener(new MapClickListener(this));
		}else{
			mapsBarLayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Must run after findViews, since it writes into headerImage and thirdImage. A missing "List"
	 * extra yields index 0 and so the first card.
	 */
	private void readIntentExtras(){
		// The header starts with the bitmap the list adapter shares, so the first frame shows the
		// same picture as the tapped card.
		headerImage.setImageBitmap(NewsAdapter.getSharedBitmap());

		Bundle extras = getIntent().getExtras();
		listIndex = extras.getInt("List");
		topPosition = extras.getInt("top");
		leftPosition = extras.getInt("left");
		width = extras.getInt("width");
		height = extras.getInt("height");

		article = NewsAdapter.getCard(listIndex);
		new ImageTask(article.getImageUrl(),thirdImage,0);
	}

	private void findViews(){
		// Stored for the gallery adapter built in setupContent.
		context	= this;
		contentLayout = (LinearLayout) findViewById(R.id.content);
		backImageLayout = (LinearLayout) findViewById(R.id.back_image);
		contentBackLayout = (LinearLayout) findViewById(R.id.content_back);
		imagesBarLayout = (LinearLayout) findViewById(R.id.bar_images);
		mapsBarLayout = (LinearLayout) findViewById(R.id.bar_maps);
		mapsHoverLayout = (LinearLayout) findViewById(R.id.maps_hover);
		toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		headerImage = (ImageView) findViewById(R.id.imageView1);
		secondImage = (ImageView) findViewById(R.id.imageView2);
		thirdImage = (ImageView) findViewById(R.id.imageView3);
		mapsImage = (ImageView) findViewById(R.id.mapsimage);
		webView = (WebView) findViewById(R.id.webView1);
		thumbGrid = (MyGridView) findViewById(R.id.thumb);
		mainTextView = (TextView) findViewById(R.id.hoofd);
		shareTitleView = (TextView) findViewById(R.id.share_title);
		imagesTitleView = (TextView) findViewById(R.id.images_title);
		mapsTitleView = (TextView) findViewById(R.id.maps_title);
		actionButton = (Button) findViewById(R.id.button);
		scrollView = (ObservableScrollView) findViewById(R.id.scrollView1);
		nonVideoView = findViewById(R.id.nonVideoLayout);
		videoContainer = (RelativeLayout) findViewById(R.id.videoLayout);
		getLayoutInflater().inflate(R.layout.loading,null);
		// The toolbar becomes the support action bar here, and setupContent later configures it
		// through getSupportActionBar.
		setSupportActionBar(toolbar);
	}

	/**
	 * Pivots are set to 0,0 so scaling grows from the top-left corner, which the translations
	 * place at the start point. Both images share the same start values, the same 300 ms duration
	 * and the same interpolator. The content layouts start one full display height below their
	 * place and transparent. AnimateInRunnable runs only after the header animation ends.
	 */
	@SuppressLint("NewApi")
	public void runEntryAnimation()
	{		
		// setup the initial view states
		headerImage.setPivotX(0);
		headerImage.setPivotY(0);
		headerImage.setScaleX(startScaleX);
		headerImage.setScaleY(startScaleY);
		headerImage.setTranslationX(startX);
		headerImage.setTranslationY(startY);

		thirdImage.setPivotX(0);
		thirdImage.setPivotY(0);
		thirdImage.setScaleX(startScaleX);
		thirdImage.setScaleY(startScaleY);
		thirdImage.setTranslationX(startX);
		thirdImage.setTranslationY(startY);

		// The back image layer starts fully transparent but already holds the app color from
		// ApiEndpoints.
		backImageLayout.setAlpha(0);
		backImageLayout.setBackgroundColor(ApiEndpoints.getColor());

		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		display.getSize(size);
		// This local height is the display height and hides the field of the same name, which
		// holds the card height.
		int height = size.y;

		contentLayout.setPivotY(0);
		contentLayout.setTranslationY(height);
		contentLayout.setAlpha(0);

		contentBackLayout.setPivotY(0);
		contentBackLayout.setTranslationY(height);
		contentBackLayout.setAlpha(0);

		thirdImage.animate()
		.setDuration(300)
		.scaleX(1)
		.scaleY(1)
		.translationX(0)
		.translationY(0)
		.alpha(1)
		.setInterpolator(decelerateInterpolator);
		headerImage.animate()
		.setDuration(300)
		.scaleX(1)
		.scaleY(1)
		.translationX(0)
		.translationY(0)
		.alpha(1)
		.setInterpolator(decelerateInterpolator)
		.withEndAction(new AnimateInRunnable(this));
	}

	@Override
	public void onBackPressed() {

		// exitFullscreen is asked first, and back is consumed when it leaves fullscreen. Otherwise
		// the WebView goes back in its history if it can, and only then does the activity close.
		// webChromeClient is set in setupContent, so this relies on onCreate having finished.
		if (!webChromeClient.exitFullscreen()) {
			if(webView.canGoBack()) webView.goBack();
			else super.onBackPressed();
		}
	}	     

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_main);
		findViews();
		readIntentExtras();

		// The event carries the article title, so it must come after readIntentExtras has set
		// article.
		Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
		t.setScreenName("Artikel");
		t.send(new HitBuilders.EventBuilder().set("Artikel", article.getTitle()).build());

		setupContent();

		// Called last, once every view that the listeners watch has been set up.
		registerPreDrawListeners(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Replaces the article with an empty document before teardown, so media or scripts from
		// the article page are unloaded.
		webView.loadDataWithBaseURL("","","text/html","UTF-8", null);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item reports handled by returning true. Home finishes this activity instead of
		// building an up-navigation stack.
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		}

		return true;
	}
	
	
}
