package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Play services' Cast (obfuscated here as a_2): the API handle {@link #b} a client is
 * built with and the calls {@link #c} on a connected client. With no real receiver on this host,
 * {@link CastApi} keeps the one receiver's state itself: the running application and its session,
 * and the message callbacks per namespace.
 */
public final class a_2 {
    /** Cast.API, with CastOptions ({@link j}) as options. */
    public static final Api<j> b = new Api<j>();

    /** Cast.CastApi. */
    public static final CastApi c = new CastApi();

    private a_2() {
    }

    /** Stand-in for Cast.CastApi: launch/stop the receiver application, attach message callbacks. */
    public static final class CastApi {
        private String runningApplicationId;
        private String sessionId;

        CastApi() {
        }

        /** setMessageReceivedCallbacks: no receiver sends messages on this host, so none arrive. */
        public void a(q client, String namespace, u callbacks) throws IOException {
        }

        /** removeMessageReceivedCallbacks. */
        public void b(q client, String namespace) throws IOException {
        }

        /**
         * launchApplication: starts the receiver application under a new session and answers with
         * success. Without relaunch, an application already running joins its session instead.
         */
        public PendingResult<c> a(q client, String applicationId, boolean relaunch) {
            boolean launched = relaunch || sessionId == null || !applicationId.equals(runningApplicationId);
            if (launched) {
                runningApplicationId = applicationId;
                sessionId = UUID.randomUUID().toString();
            }
            return new PendingResult<c>(new c(new Status(0), applicationId, sessionId, launched));
        }

        /** stopApplication: ends the session if it is the running one. */
        public void a(q client, String sessionId) {
            if (sessionId != null && sessionId.equals(this.sessionId)) {
                this.sessionId = null;
                runningApplicationId = null;
            }
        }
    }
}
