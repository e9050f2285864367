/*
 * Handles a new rating in RatingDialog. Any value stores "status" true in MainActivity's prefsName
 * preferences and dismisses the dialog. A rating of 4 or less shows a thank-you toast. Anything
 * above 4 asks for a store rating and opens the app's Play Store page.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RatingDialog dialog;

    RatingBarChangeListener(RatingDialog dialog){
        this.dialog=dialog;
    }
   @Override
    public void onRatingChanged(RatingBar ratingBar,float rating,boolean fromUser)
    {
        // The split is at 4, so 4.0 takes this branch and 4.5 the other; fromUser is not checked,
        // so a change made in code counts too.
        if (rating <= 4)
        {

            SharedPreferences.Editor editor = dialog.mainActivity.getSharedPreferences(dialog.mainActivity.prefsName,Context.MODE_PRIVATE).edit();
            // Both branches store the same flag, so the saved outcome does not depend on the
            // rating.
            editor.putBoolean("status",true);
            editor.commit();
            dialog.dismiss();
            Toast.makeText(dialog.mainActivity,"Thank you for the rating. We will improve our application",Toast.LENGTH_SHORT).show();
        }
        else  // +ve
        {
            SharedPreferences.Editor editor = dialog.mainActivity.getSharedPreferences(dialog.mainActivity.prefsName,Context.MODE_PRIVATE).edit();
            editor.putBoolean("status",true);
            editor.commit();
            dialog.dismiss();
            Toast.makeText(dialog.mainActivity,"We are glad that you liked our application. Please do rate it in playstore",Toast.LENGTH_LONG).show();
            final String appPackageName = "com.elrivel.musicplayers.gestureplayer";
            // ACTION_VIEW on the store page address lets the system pick the app that opens it.
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
            dialog.mainActivity.startActivity(intent);
        }
    }
}
