/*
 * Collects a name, an e-mail address, a message and picked photos, checks the three fields and
 * passes everything as one ACTION_SEND_MULTIPLE chooser addressed to the editors' address from
 * AppConfig. onCreate binds the views and routes the two buttons to pickPhotos and send. The
 * photos list is shared by three parts: onActivityResult refills it, the grid adapter shows it,
 * and send attaches each entry's file.
 */
package nl.galtetro.provincie.utrecht;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import nl.galtetro.connector.AppConfig;
import nl.galtetro.connector.LocalImageItem;
import nl.galtetro.connector.adapter.QueueAdapter;

/**
 * Lets a reader send a message with photos to the editors: the photos are picked through
 * CustomGalleryActivity and the message is handed to a mail app.
 */
public class Upload extends ActionBarActivity {

	/**
	 * Request code for the picker; onActivityResult ignores results that carry any other code or
	 * are not RESULT_OK.
	 */
	static final int PICK_PHOTOS = 200;

	EditText nameField, emailField, messageField;
	GridView photoGrid;
	QueueAdapter photoAdapter;
	/**
	 * The adapter is built with this very list object, so it is refilled in place rather than
	 * reassigned.
	 */
	ArrayList<LocalImageItem> photos = new ArrayList<LocalImageItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_main);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		nameField = (EditText) findViewById(R.id.naam);
		emailField = (EditText) findViewById(R.id.email);
		messageField = (EditText) findViewById(R.id.bericht);
		photoGrid = (GridView) findViewById(R.id.gridView1);
		photoAdapter = new QueueAdapter(getApplicationContext(), this, photos);
		photoGrid.setAdapter(photoAdapter);

		findViewById(R.id.pick).setOnClickListener(new UploadPickClickListener(this));
		findViewById(R.id.button).setOnClickListener(new UploadSendClickListener(this));
	}

	/**
	 * CustomGalleryActivity answers this action and returns the chosen paths as "all_path".
	 */
	final void pickPhotos() {
		startActivityForResult(new Intent("nl.galtetro.connector.ACTION_MULTIPLE_PICK"), PICK_PHOTOS);
	}

	/**
	 * A new pick replaces the photos chosen before.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK) {
			// Only reached on RESULT_OK, so cancelling the picker leaves the earlier photos in
			// place.
			photos.clear();
			for (String path : data.getStringArrayExtra("all_path")) {
				photos.add(new LocalImageItem(path));
			}
			photoAdapter.refresh();
		}
	}

	/**
	 * Every field that is wrong gets its error; the message is only handed on when all are right.
	 */
	final void send() {
		String name = nameField.getText().toString();
		String email = emailField.getText().toString();
		String message = messageField.getText().toString();
		boolean valid = true;
		if (name.isEmpty()) {
			nameField.setError("Vul je naam in");
			valid = false;
		}
		// matches() needs the whole text to be an address, so leading or trailing spaces make it
		// fail.
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			emailField.setError("Vul een geldig e-mailadres in");
			valid = false;
		}
		if (message.isEmpty()) {
			messageField.setError("Vul een bericht in");
			valid = false;
		}
		if (!valid) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType(photos.isEmpty() ? "message/rfc822" : "image/*");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { AppConfig.instance.getEditorsEmail() });
		intent.putExtra(Intent.EXTRA_SUBJECT, "Bericht van " + name);
		// Example: name Anna and message Hoi give the lines "Naam: Anna", "E-mail:" with the typed
		// address, an empty line, then Hoi.
		intent.putExtra(Intent.EXTRA_TEXT, "Naam: " + name + "\nE-mail: " + email + "\n\n" + message);
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (LocalImageItem photo : photos) {
			uris.add(Uri.fromFile(new File(photo.path)));
		}
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		startActivity(Intent.createChooser(intent, "Verstuur met"));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
