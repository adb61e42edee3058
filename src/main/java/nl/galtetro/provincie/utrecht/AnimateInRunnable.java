package nl.galtetro.provincie.utrecht;

/**
 * Runs when the header image has reached its place: brings the content, its background and the
 * image background in.
 */
class AnimateInRunnable implements Runnable {

	final Article article;

	AnimateInRunnable(Article article) {
		this.article = article;
	}

	@Override
	public void run() {
		article.contentLayout.animate().translationY(0).alpha(1);
		article.contentBackLayout.animate().translationY(0).alpha(1);
		article.backImageLayout.animate().alpha(1);
	}
}
