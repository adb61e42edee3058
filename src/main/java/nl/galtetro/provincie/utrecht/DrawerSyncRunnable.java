package nl.galtetro.provincie.utrecht;

/**
 * Posted by setUp, so the toggle's indicator matches the drawer after the layout pass.
 */
class DrawerSyncRunnable implements Runnable {

	final NavigationDrawerFragment fragment;

	DrawerSyncRunnable(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.drawerToggle.syncState();
	}
}
