package nl.galtetro.provincie.utrecht;

import android.view.View;

/**
 * The pick button of Upload: chooses photos in the gallery.
 */
class UploadPickClickListener implements View.OnClickListener {

	final Upload upload;

	UploadPickClickListener(Upload upload) {
		this.upload = upload;
	}

	@Override
	public void onClick(View v) {
		upload.pickPhotos();
	}
}
