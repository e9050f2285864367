package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Play services' AdView: the banner view in the main layout. No ad service is
 * rebuilt here, so a load request fetches nothing and the view stays empty; like a real banner
 * that cannot load, it never tells its listener that an ad was loaded.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad comes back. */
    public void loadAd(AdRequest request) {
    }

    /** No ad ever loads, so the listener is never told of one. */
    public void setAdListener(AdListener listener) {
    }
}
