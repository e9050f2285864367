package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Play services' Cast: the API handle {@link #API} a client is built with and the
 * calls {@link #CastApi} on a connected client. With no real receiver on this host,
 * {@link CastApi} keeps the one receiver's state itself: the running application and its session,
 * and the message callbacks per namespace.
 */
public final class Cast {
    /** The cast API, with {@link CastOptions} as options. */
    public static final Api<CastOptions> API = new Api<CastOptions>();

    public static final CastApi CastApi = new CastApi();

    private Cast() {
    }

    /** Launches and stops the receiver application, and attaches message callbacks. */
    public static final class CastApi {
        private String runningApplicationId;
        private String sessionId;

        CastApi() {
        }

        /** No receiver sends messages on this host, so none arrive. */
        public void setMessageReceivedCallbacks(GoogleApiClient client, String namespace, RemoteMediaPlayer callbacks)
                throws IOException {
        }

        public void removeMessageReceivedCallbacks(GoogleApiClient client, String namespace) throws IOException {
        }

        /**
         * Starts the receiver application under a new session and answers with success. Without
         * relaunch, an application already running joins its session instead.
         */
        public PendingResult<ApplicationConnectionResult> launchApplication(GoogleApiClient client,
                String applicationId, boolean relaunch) {
            if (relaunch || sessionId == null || !applicationId.equals(runningApplicationId)) {
                runningApplicationId = applicationId;
                sessionId = UUID.randomUUID().toString();
            }
            return new PendingResult<ApplicationConnectionResult>(
                    new ApplicationConnectionResult(new Status(0), sessionId));
        }

        /** Ends the session if it is the running one. */
        public void stopApplication(GoogleApiClient client, String sessionId) {
            if (sessionId != null && sessionId.equals(this.sessionId)) {
                this.sessionId = null;
                runningApplicationId = null;
            }
        }
    }

    /** The answer to launching the receiver application. */
    public static final class ApplicationConnectionResult {
        private final Status status;
        private final String sessionId;

        ApplicationConnectionResult(Status status, String sessionId) {
            this.status = status;
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public Status getStatus() {
            return status;
        }
    }

    /**
     * The device to cast to and the listener for the receiver application's events, given to the
     * client with {@link #API}.
     */
    public static final class CastOptions {
        private final CastDevice device;
        private final Listener listener;

        CastOptions(CastDevice device, Listener listener) {
            this.device = device;
            this.listener = listener;
        }

        public static Builder builder(CastDevice device, Listener listener) {
            return new Builder(device, listener);
        }

        public static final class Builder {
            private final CastDevice device;
            private final Listener listener;

            Builder(CastDevice device, Listener listener) {
                this.device = device;
                this.listener = listener;
            }

            public CastOptions build() {
                return new CastOptions(device, listener);
            }
        }
    }

    /** Events from the receiver application. With no receiver on this host, nothing sends them. */
    public static class Listener {
        public void onApplicationStatusChanged() {
        }

        public void onVolumeChanged() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }
    }
}
