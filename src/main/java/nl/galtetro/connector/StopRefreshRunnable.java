package nl.galtetro.connector;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Posted by the loading tasks from their background thread, so the indicator is stopped on the UI
 * thread.
 */
class StopRefreshRunnable implements Runnable {

    final SwipeRefreshLayout refreshLayout;

    StopRefreshRunnable(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        refreshLayout.setRefreshing(false);
    }
}
