/*
 * Starts the feed detail activity for a tapped card, passing the card's list position as the "id"
 * extra.
 */
package nl.galtetro.connector.adapter;

import android.content.Intent;
import android.view.View;

import nl.galtetro.connector.util.ApiEndpoints;

class P2000ClickListener implements View.OnClickListener {
	final P2000Adapter owner;

	private final int id;

	P2000ClickListener(P2000Adapter p2000Adapter, int id) {
		owner = p2000Adapter;
		this.id = id;
	}

	public void onClick(View v) {
		Intent intent;

		intent = new Intent(owner.context, ApiEndpoints.getP2000DetailActivity());
		System.out.println(id);
		// id is the position supplied by P2000Adapter, not a field of the FeedItem.
		intent.putExtra("id", id);

		// Required because the activity is started from an adapter context that may not be an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);
	}
}
