/*
 * Title-less dialog with a name field whose save button runs PlaylistCreateClickListener. That
 * listener passes the typed text to createPlaylist, which adds a MediaStore playlist unless one
 * with that exact name exists; nameEdit and activity are package-visible for it.
 */
package com.elrivel.musicplayers.gestureplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.elrivel.musicplayers.gestureplayer.R;

public class PlaylistCreateDialog extends Dialog
{

    Activity activity;
    EditText nameEdit;
    private Button saveButton;

    public PlaylistCreateDialog (Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, since window features must be set
        // before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_playlist_create);

        nameEdit = (EditText) findViewById(R.id.edit);

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(new PlaylistCreateClickListener(this));

    }

    /**
     * Returns the new playlist's id, or -1 when the name is null or empty, when a playlist with
     * that name already exists, or when any exception is thrown, because the catch drops it and
     * leaves retVal at -1.
     */
    public static final long createPlaylist(Context context, String name)
    {
        long retVal = -1;
        try
        {
            if (name != null && name.length() > 0) {
                ContentResolver resolver = context.getContentResolver();
                String[] projection = new String[]
                        { MediaStore.Audio.Playlists.NAME };
                String selection = MediaStore.Audio.Playlists.NAME + " = ?";
                Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, selection, new String[] { name }, null);
                // No row with this NAME means the name is free; the cursor is closed in both
                // branches.
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Audio.Playlists.NAME, name);
                    Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                            values);
                    // The insert returns the new row's Uri, whose last path segment is its numeric
                    // id.
                    retVal = Long.parseLong(uri.getLastPathSegment());
                }
                else
                {
                    if(cursor != null)
                        cursor.close();
                }

            }
        } catch (Exception e) {

        }
        return retVal;
    }


}
