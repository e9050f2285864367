package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' Cast.ApplicationConnectionResult (obfuscated here as c): the answer
 * to launching the receiver application.
 */
public final class c {
    private final Status status;
    private final String applicationId;
    private final String sessionId;
    private final boolean wasLaunched;

    c(Status status, String applicationId, String sessionId, boolean wasLaunched) {
        this.status = status;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    /** getApplicationMetadata; here just the application id. */
    public String a() {
        return applicationId;
    }

    /** getApplicationStatus: the receiver's status text; receivers here report none, so null. */
    public String b() {
        return null;
    }

    /** getSessionId. */
    public String c() {
        return sessionId;
    }

    /** getWasLaunched: false when an already running application was joined. */
    public boolean d() {
        return wasLaunched;
    }

    /** getStatus. */
    public Status e() {
        return status;
    }
}
