/*
 * Opens the system image picker for EditAct after setting pickingImage, and shows a toast when no
 * app can handle the pick.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class GalleryPickListener implements View.OnClickListener {
    final EditAct activity;

    GalleryPickListener(EditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickingImage = true;
        try {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back through EditAct's onActivityResult with request code
            // 234, so that handler must check the same number.
            activity.startActivityForResult(gallery, 234);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to open the gallery", Toast.LENGTH_LONG).show();


        }
    }
}
