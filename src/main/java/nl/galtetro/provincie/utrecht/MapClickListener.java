/*
 * Starts the P2000 detail activity named by ApiEndpoints and passes the article's location text as
 * the extra "address".
 */
package nl.galtetro.provincie.utrecht;

import android.content.Intent;
import android.view.View;

import nl.galtetro.connector.util.ApiEndpoints;

/**
 * Opens the map screen at the article's location.
 */
class MapClickListener implements View.OnClickListener {

	final Article article;

	MapClickListener(Article article) {
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(article, ApiEndpoints.getP2000DetailActivity());
		// article.article is the NewsItem being shown; its location text is passed on as it is.
		intent.putExtra("address", article.article.getLocation());
		article.startActivity(intent);
	}
}
