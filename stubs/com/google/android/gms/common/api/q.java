package com.google.android.gms.common.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleApiClient (obfuscated here as q). There is no Play services
 * process on this host, so connecting always succeeds: b() posts to the main Looper, as a real
 * client answers later, and then tells every connection callback onConnected with a null hint.
 */
public final class q {
    private final List<s> connectionCallbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    q(List<s> connectionCallbacks) {
        this.connectionCallbacks = new ArrayList<s>(connectionCallbacks);
    }

    /** connect: the callbacks hear onConnected once the main Looper runs the posted answer. */
    public void b() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before the answer arrives cancels it.
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (s callbacks : connectionCallbacks) {
                    callbacks.a((Bundle) null);
                }
            }
        });
    }

    /** disconnect. */
    public void c() {
        connecting = false;
        connected = false;
    }

    /** isConnected. */
    public boolean d() {
        return connected;
    }
}
