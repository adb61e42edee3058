/*
 * Hosts the navigation drawer and the floating action button. onCreate sets up analytics,
 * initializes the shared image loader, and wires the drawer; each drawer selection comes back
 * through onItemSelected. A selection either opens Upload, opens the external URL, or swaps a
 * fragment into R.id.container. Scroll state, the button and appContext are static, so fragments
 * can call setupGridScrollListener or setupParallaxScrollListener. Those calls depend on onCreate
 * having set appContext. onScrollChanged collects scroll deltas and hides the button once the user
 * has scrolled far enough in one direction.
 */
package nl.galtetro.provincie.utrecht;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melnykov.fab.FloatingActionButton;
import com.nirhart.parallaxscroll.views.ParallaxGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import nl.galtetro.connector.util.ApiEndpoints;

@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity implements OnItemSelectedListener {
	public static ActionBar actionBar;

	static Context appContext;
	static LinearLayout pageLayout;
	static Window window;

	private static FloatingActionButton floatingButton;

	private NavigationDrawerFragment drawerFragment;
	private CharSequence title;
	private DrawerLayout drawerLayout;
	
	/**
	 * These are defaults until loadDimensions replaces them with pixel sizes from dimension
	 * resources.
	 */
	private static int scrollSensitivity = 1;
	private static int minScrollY = 300;

	/**
	 * A running sum of clamped deltas in the current scroll direction; it starts positive.
	 */
	private static int accumulatedScroll = 100;

	/**
	 * The last visibility passed to the button, so setActionBarVisible reacts only when the value
	 * changes.
	 */
	public static boolean visible = true;
	/**
	 * When false, updateFloatingButton hides the button even when scrolling would show it.
	 */
	private static boolean floatingButtonEnabled = true;

	private static ArrayList drawerItems = new ArrayList();

	/**
	 * loadDimensions reads resources through appContext, so this only works after
	 * MainActivity.onCreate has run.
	 */
	public static void setupGridScrollListener(GridView grid){
		loadDimensions();
		grid.setOnScrollListener(new SecondaryScrollListener());
	}
	
	public static void setupParallaxScrollListener(ParallaxGridView grid){
		loadDimensions();
		grid.setOnScrollListener(new MainScrollListener());
	}

	public static void setFloatingButtonVisibility(boolean shouldBeVisible){
		floatingButtonEnabled = shouldBeVisible;
		if(shouldBeVisible) updateFloatingButton();
		else hideFloatingButton();
	}

	/**
	 * Shows the button only when it exists and is enabled; otherwise it calls hide.
	 */
	public static void updateFloatingButton(){
		if(floatingButton != null && floatingButtonEnabled){
			floatingButton.show();
		}else{
			floatingButton.hide();
		}
	}

	
	/**
	 * Each delta is clamped to plus or minus scrollSensitivity, and a change of direction restarts
	 * the sum. Example with sensitivity 8: the sum is 100 and a delta of -20 arrives. It is
	 * clamped to -8, the signs differ, so the sum becomes -8, which is at most -8, so the button
	 * shows. If +5 follows at scrollY 500 with minScrollY 300, the sum becomes 5 and the button
	 * hides. Near the top (scrollY below minScrollY) the button always shows.
	 */
	static void onScrollChanged(int scrollY, int deltaY) {
	    int min = scrollSensitivity;
	    
	    if (deltaY > min) {
	        deltaY = min;
	    } else if (deltaY < -min) {
	        deltaY = -min;
	    }

	    float signum = Math.signum(deltaY);
	    if (signum * Math.signum(accumulatedScroll) < 0) {
	        
	        accumulatedScroll = deltaY;
	    } else {
	       
	        accumulatedScroll += deltaY;
	    }
	    
	    boolean show = scrollY < minScrollY || accumulatedScroll <= -min;
	    setActionBarVisible(show);

	}

	//floating buttons
	protected static void animateFloatingButton(boolean show) {
		if(show){
			floatingButton.show();
		}else{
			floatingButton.hide();
		}
	}

	public static void hideFloatingButton(){
		if(floatingButton != null){
			floatingButton.hide();
		}
	}
	
	//floating buttons
	protected static void setActionBarVisible(boolean shouldBeVisible) {
		if(shouldBeVisible != visible){
			visible = shouldBeVisible;
			animateFloatingButton(shouldBeVisible);
		}
	}

	/**
	 * The button is hidden before Upload starts; onResume shows it again when this activity
	 * returns.
	 */
	final void openUpload(){
		floatingButton.hide();
		Intent intent = new Intent(appContext,Upload.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);

	}

	private static void loadDimensions(){
		minScrollY = appContext.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
		scrollSensitivity = appContext.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);
	}

	
/*
 * Drawers
 * 
 * */
public void openExternalLink(){
	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiEndpoints.getExternalUrl()));
	startActivity(browserIntent);
}
/**
 * Drawer items marked upload open Upload, and items marked external open the browser. Any other
 * item, including a null one, replaces the container with the fragment from createFragment.
 */
@Override
public void onItemSelected(int position) {
	FragmentManager fragmentManager = getSupportFragmentManager();
	Log.i("hallo", "test-------");
	if (drawerFragment != null) {
		
		if (drawerFragment.getDrawerItem(position)!= null && drawerFragment.getDrawerItem(position).upload) { // Check to see which position is clicked in navigation drawer.
			openUpload();
		} else if(drawerFragment.getDrawerItem(position)!= null && drawerFragment.getDrawerItem(position).external){
			openExternalLink();
		}else {
			fragmentManager.beginTransaction().replace(R.id.container, drawerFragment.createFragment(position)).commit();
		}
	}
}

public void setupActionBar(){
	actionBar.setDisplayShowTitleEnabled(true);
	actionBar.setElevation(0);
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	//** Google Analytic
	new AnalyticsHelper(getBaseContext());
	Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
	t.setScreenName("Hoofdapplicatie");
	t.send(new HitBuilders.ScreenViewBuilder().build());

	// Initialise the shared loader configuration
	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
	// The shared ImageLoader is configured here, before the drawer's first selection adds a
	// fragment.
	ImageLoader.getInstance().init(config);

	drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
	title = ApiEndpoints.getTitle();
	actionBar = getSupportActionBar();
	actionBar.setTitle(title);

	drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	pageLayout = (LinearLayout) findViewById(R.id.page_layout);
	floatingButton = (FloatingActionButton) findViewById(R.id.button_floating_action);
	floatingButton.setOnClickListener(new ActivityClickListener(this));
	// setUp selects the initial drawer item, which calls back into onItemSelected and sets the
	// floating button visible. For that reason floatingButton must already be assigned at this
	// point.
	drawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
	appContext = this;
	window = getWindow();

}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// The main menu and action bar setup apply only while the drawer is closed. With the drawer
	// open, the drawer fragment inflates its own global menu.
	if (!drawerFragment.isDrawerOpen()) {
		getMenuInflater().inflate(R.menu.main, menu);
		setupActionBar();
		return true;
	}
	return super.onCreateOptionsMenu(menu);
}
@Override
protected void onResume(){
	super.onResume();
	// Re-applies the enabled state, for example after returning from Upload, which hid the button.
	updateFloatingButton();
}

}
