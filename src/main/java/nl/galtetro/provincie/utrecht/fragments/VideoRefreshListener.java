/*
 * Turns each pull-down on the video fragment's refresh layout into a call to loadVideos, which
 * starts a new VideoTask.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final VideoFragment fragment;

	VideoRefreshListener(VideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadVideos();
	}
}
