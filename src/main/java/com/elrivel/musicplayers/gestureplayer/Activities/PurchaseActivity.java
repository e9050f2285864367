/*
 * Premium-features screen backed by in-app billing. onCreate creates a BillingProcessor from the
 * R.string.base resource and starts its setup with a PurchaseListener. It also wires the toolbar's
 * close action and the Chromecast unlock button, which receives the "in_app" preferences. Activity
 * results are routed to the processor first, and onDestroy disposes the processor and clears the
 * field.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.billing.BillingListener;
import com.elrivel.musicplayers.gestureplayer.billing.BillingProcessor;
import com.elrivel.musicplayers.gestureplayer.billing.PurchaseCallback;
import com.elrivel.musicplayers.gestureplayer.billing.PurchaseUpdateListener;

public class PurchaseActivity extends AppCompatActivity {



    private Toolbar toolbar;
    private Button chromecastButton;

    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        chromecastButton = (Button) findViewById(R.id.get_chromecast);


        final String base = getResources().getString(R.string.base);

        // Mode 0 is Context.MODE_PRIVATE; this store is passed only to the unlock listener.
        SharedPreferences preferences2 =
                getSharedPreferences("in_app", 0);

        billingProcessor = new BillingProcessor(this, base);
        billingProcessor.setDebugLogging(true);

        // An IllegalStateException from setup is swallowed, so the toolbar and button are still
        // set up below.
        try {

            billingProcessor.startSetup(new PurchaseListener(this));

        } catch (IllegalStateException ignored) {
        }
        toolbar.setTitle(R.string.premium_features);
        toolbar.setTitleTextColor(getResources().getColor(
                R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        assert toolbar != null;
        toolbar.setNavigationOnClickListener(new ClosePurchaseClickListener(this));
        chromecastButton.setOnClickListener(new UnlockChromecastClickListener(this, preferences2));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (billingProcessor != null) {

            billingProcessor.dispose();
            // Nulling the field makes onActivityResult skip the processor after destruction.
            billingProcessor = null;
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so these listeners are created
     * holding this activity before any view exists.
     */
    PurchaseCallback purchaseListener = new PurchaseFinishedListener(this);

    PurchaseUpdateListener purchaseUpdateListener = new InventoryListener(this);

    BillingListener billingListener = new PurchaseHelperListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Results reach super only when a processor exists and reports that it did not handle
        // them; with a null processor nothing is forwarded.
        if (billingProcessor != null) {

            if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {

                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
