package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleApiClient.Builder (obfuscated here as r): collects the
 * connection callbacks and builds the client {@link q}. The stand-in client needs no API options
 * and never fails, so a(Api, O) and a(t) only take part in the chain.
 */
public final class r {
    private final List<s> connectionCallbacks = new ArrayList<s>();

    public r(Context context) {
    }

    /** addApi. */
    public <O> r a(Api<O> api, O options) {
        return this;
    }

    /** addConnectionCallbacks. */
    public r a(s callbacks) {
        connectionCallbacks.add(callbacks);
        return this;
    }

    /** addOnConnectionFailedListener. */
    public r a(t listener) {
        return this;
    }

    /** build. */
    public q b() {
        return new q(connectionCallbacks);
    }
}
