package nl.galtetro.provincie.utrecht;

import android.view.View;

/**
 * The send button of Upload: checks the fields and hands the message to a mail app.
 */
class UploadSendClickListener implements View.OnClickListener {

	final Upload upload;

	UploadSendClickListener(Upload upload) {
		this.upload = upload;
	}

	@Override
	public void onClick(View v) {
		upload.send();
	}
}
