/*
 * Ties media route selection to the cast session. Selecting a route stores its CastDevice on
 * MainActivity and launches the receiver. Unselecting tears the session down and then clears the
 * device.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.google.android.gms.cast.CastDevice;

public class MediaRouterCallback extends android.support.v7.media.MediaRouter.Callback {
        final MainActivity activity;

   public MediaRouterCallback(MainActivity activity){
       super();
       this.activity=activity;
   }

        @Override
        public void onRouteSelected(android.support.v7.media.MediaRouter router, android.support.v7.media.MediaRouter.RouteInfo route) {

            // castDevice is set first, so it is already in place when launchCastReceiver runs.
            activity.castDevice = CastDevice.getFromBundle(route.getExtras());

            activity.launchCastReceiver();
        }

        @Override
        public void onRouteUnselected(android.support.v7.media.MediaRouter router, android.support.v7.media.MediaRouter.RouteInfo route) {

            // teardown runs while castDevice still refers to the device; it is cleared only
            // afterwards.
            activity.teardown();

            activity.castDevice = null;


        }
    }
