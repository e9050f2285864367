package com.elrivel.musicplayers.gestureplayer.Activities;

import com.google.android.gms.cast.CastDevice;

public class MediaRouterCallback extends android.support.v7.d.t {
        final MainActivity activity;

   public MediaRouterCallback(MainActivity activity2){
       super();
       activity=activity2;
   }

        @Override
        public void onRouteSelected(android.support.v7.d.r router, android.support.v7.d.ag route) {

            // castDevice must be set before launchCastReceiver runs.
            activity.castDevice = CastDevice.b(route.n());

            activity.launchCastReceiver();
        }

        @Override
        public void onRouteUnselected(android.support.v7.d.r router, android.support.v7.d.ag route) {

            // Teardown runs while castDevice is still set; it is cleared only afterwards.
            activity.teardown();

            activity.castDevice = null;


        }
    }
