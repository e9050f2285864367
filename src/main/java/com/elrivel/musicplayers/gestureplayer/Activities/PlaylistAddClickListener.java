/*
 * Opens PlaylistAddActivity for the playlist this screen shows, forwarding its "id" and "name"
 * extras. It then finishes PlaylistActivity, which removes it from the back stack.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PlaylistAddClickListener implements View.OnClickListener {

    final PlaylistActivity activity;
    PlaylistAddClickListener(PlaylistActivity activity){
        this.activity=activity;
    }
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, PlaylistAddActivity.class);

            Bundle b=new Bundle();
            // The id is read as a long; if it is absent, getLong returns 0.
            b.putLong("id",activity.getIntent().getExtras().getLong("id"));
            b.putString("name",activity.getIntent().getStringExtra("name"));
            intent.putExtras(b);
            activity.startActivity(intent);
            activity.finish();
        }
    }
