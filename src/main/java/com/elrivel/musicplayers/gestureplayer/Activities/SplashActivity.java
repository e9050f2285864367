/*
 * Launch screen whose path depends on the "time" flag in the "time" preferences. When the flag is
 * set, onCreate schedules SplashIntroRunnable after 1.4 s and SplashStartMainRunnable after 2.2 s;
 * otherwise it schedules SplashIntroTapRunnable after 2.4 s. onRequestPermissionsResult sets the
 * flag and opens MainActivity when the first result is a grant. Otherwise it shows a dialog with
 * deny and grant buttons.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrivel.musicplayers.gestureplayer.R;

public class SplashActivity extends AppCompatActivity {

    ImageView logoView;

    String permissions[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    int permissionRequestCode = 1;

    public static FirebaseAnalytics analytics;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, and requestCode is not. An empty array, as after a
        // cancelled request, falls through to the dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SharedPreferences sharedPref = getSharedPreferences("time", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPref.edit();
            // Setting the flag makes later launches take the delayed path in onCreate.
            mEditor.putBoolean("time", true);
            mEditor.commit();
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();


        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.alert)
                    .setTitle(getString(R.string.permision_required))
                    .setMessage(getString(R.string.read_write))
                    .setNegativeButton(getString(R.string.deny), new SplashExitClickListener(this))
                    .setPositiveButton(getString(R.string.grant_permiison), new SplashPermissionClickListener(this)).create();


            alertDialog.setOnShowListener(new SplashDialogShowListener(this, alertDialog));
            // show alert dialog
            alertDialog.show();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sharedPref = getSharedPreferences("time", Context.MODE_PRIVATE);
        if (sharedPref.getBoolean("time", false)) {
            // A Handler made without a looper uses the current thread's looper. onCreate runs on
            // the main thread, so this post and the main-looper posts below share one queue.
            new Handler().postDelayed(new SplashStartMainRunnable(this), 2200);

        }


        setContentView(R.layout.activity_splash);
        logoView = (ImageView) findViewById(R.id.main);

        if (sharedPref.getBoolean("time", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashIntroRunnable(this), 1400);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashIntroTapRunnable(this), 2400);
        }
    }
}
