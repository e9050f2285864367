/*
 * A dialog without a title that shows a rating bar and two buttons, built in onCreate from the
 * dialog_rating layout. Each control gets a listener that reaches MainActivity through the
 * mainActivity field. Both buttons finish MainActivity, and a rating change goes to
 * RatingBarChangeListener.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import com.elrivel.musicplayers.gestureplayer.R;

public class RatingDialog extends Dialog {

    private Button notNowButton;
    private Button disButton;
    public Activity ownerActivity;
    private RatingBar ratingBar;
    /**
     * The dialog is attached to ownerActivity, while the listeners act on mainActivity; the two
     * need not be the same object.
     */
    final MainActivity mainActivity;
    public RatingDialog(MainActivity mainActivity,Activity ownerActivity){
        super(ownerActivity);
        this.mainActivity=mainActivity;
        this.ownerActivity=ownerActivity;

    }
    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        // requestWindowFeature must come before setContentView, or the platform rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        ratingBar=(RatingBar)findViewById(R.id.ratingBar);
        notNowButton=(Button)findViewById(R.id.notnow);
        disButton=(Button)findViewById(R.id.dis);
        notNowButton.setOnClickListener(new RatingNotNowListener(this));
        disButton.setOnClickListener(new RatingDismissListener(this));
        Log.d("Rating",""+ratingBar.getRating());
        ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));

    }

}
