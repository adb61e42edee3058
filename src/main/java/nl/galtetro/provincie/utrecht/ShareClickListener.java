/*
 * Builds a plain-text ACTION_SEND for the article being shown.
 */
package nl.galtetro.provincie.utrecht;

import android.content.Intent;
import android.view.View;

/**
 * Shares the article's title and link through an app the reader chooses.
 */
class ShareClickListener implements View.OnClickListener {

	final Article article;

	ShareClickListener(Article article) {
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, article.article.getTitle());
		// The text is the title and the share link joined by one space; the subject carries the
		// title alone for apps that use one.
		intent.putExtra(Intent.EXTRA_TEXT, article.article.getTitle() + " " + article.article.getShare());
		// createChooser shows the picker every time, even when a default app is set.
		article.startActivity(Intent.createChooser(intent, "Delen"));
	}
}
