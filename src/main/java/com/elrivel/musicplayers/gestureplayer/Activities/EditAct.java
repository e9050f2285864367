/*
 * Edits one song's title, album and artist tags, taking their starting values and the song and
 * album ids from the launching intent's extras. onCreate fills the fields and the cover. It also
 * wires the toolbar arrow to EditCloseListener, the cover to GalleryPickListener and the save icon
 * to onClick. A picked image comes back through onActivityResult under request code 234.
 * onBackPressed compares the fields with the starting values to choose between leaving at once and
 * asking first.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.MusicLibrary;
import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Tag editor for one song: title, album and artist are saved to the song's MediaStore row. The
 * cover can be replaced by a gallery image for display; it is not written to the store. Leaving
 * with unsaved changes asks first.
 */
public class EditAct extends AppCompatActivity implements View.OnClickListener {

    /**
     * While true, onBackPressed always asks before leaving, even when the text fields are
     * unchanged.
     */
    boolean pickingImage;
    Uri pickedImage;
    private long songId;
    /**
     * Starting values from the extras; onBackPressed compares the edit fields against these.
     */
    private String title;
    private String album;
    private String artist;
    private Toolbar toolbar;
    private EditText titleEdit;
    private EditText albumEdit;
    private EditText artistEdit;
    private ImageView albumArtView;
    private ImageView saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleEdit = (EditText) findViewById(R.id.title_edit);
        albumEdit = (EditText) findViewById(R.id.album_edit);
        artistEdit = (EditText) findViewById(R.id.artist_edit);
        albumArtView = (ImageView) findViewById(R.id.album_art);
        saveButton = (ImageView) findViewById(R.id.save);

        Bundle extras = getIntent().getExtras();
        // getLong gives 0 for a missing "songId". A missing text extra gives null, which shows as
        // an empty field, and then onBackPressed sees a change, because "" does not equal null.
        songId = extras.getLong("songId");
        title = extras.getString("name");
        album = extras.getString("album");
        artist = extras.getString("artist");
        titleEdit.setText(title);
        albumEdit.setText(album);
        artistEdit.setText(artist);

        // When loadAlbumArt returns null, the bundled blurback drawable is shown instead.
        Bitmap art = MusicLibrary.loadAlbumArt(this, extras.getLong("album_id"));
        if (art != null) {
            albumArtView.setImageBitmap(art);
        } else {
            albumArtView.setImageResource(R.drawable.blurback);
        }

        toolbar.setTitle("Edit tags");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EditCloseListener(this));
        albumArtView.setOnClickListener(new GalleryPickListener(this));
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 234 that carries a data Uri replaces the shown
        // cover. A cancelled or empty result keeps the current image.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedImage = data.getData();
            albumArtView.setImageURI(pickedImage);
        }
    }

    /** Save: writes the three tags to the song's row, then reloads PlaybackState.allSongs. */
    @Override
    public void onClick(View view) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, titleEdit.getText().toString());
        values.put(MediaStore.Audio.Media.ALBUM, albumEdit.getText().toString());
        values.put(MediaStore.Audio.Media.ARTIST, artistEdit.getText().toString());
        try {
            // The _ID=? selection with songId as its argument limits the update to this song's
            // row.
            getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                    MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(songId)});
        } catch (Exception e) {
            // The store refuses edits of files this app does not own.
            Toast.makeText(this, "Unable to save the tags", Toast.LENGTH_LONG).show();
            return;
        }
        // The song list is reloaded only after a successful update. On failure the method has
        // already returned and the activity stays open.
        PlaybackState.allSongs = MusicLibrary.getAllSongs(this);
        Toast.makeText(this, "Tags saved", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only if no image pick is flagged and all three fields match their
        // starting text. For example, changing the album from "A" to "B" fails this check and
        // shows the dialog.
        if (!pickingImage && titleEdit.getText().toString().equals(title)
                && albumEdit.getText().toString().equals(album)
                && artistEdit.getText().toString().equals(artist)) {
            super.onBackPressed();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(getString(R.string.alert))
                .setMessage("Discard your changes?")
                .setNegativeButton(getString(R.string.no), new NoOpDialogListener(this))
                .setPositiveButton(getString(R.string.yes), new EditExitDialogListener(this)).create();
        // Set before show() so the listener runs once the dialog's buttons exist.
        dialog.setOnShowListener(new DialogColorOnShowListener(this, dialog));
        dialog.show();
    }
}
