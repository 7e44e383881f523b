// Stand-in for the InMobi ads SDK (com.inmobi.ads): the registry serves only a version too old
// for these calls (no AdMetaInfo or InterstitialAdEventListener).
// Outcome of an ad request: a status code and its message.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_ERROR,
        NETWORK_UNREACHABLE,
        NO_FILL,
        REQUEST_TIMED_OUT,
        INTERNAL_ERROR,
        SERVER_ERROR,
        EARLY_REFRESH_REQUEST,
        AD_NO_LONGER_AVAILABLE,
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode == StatusCode.NO_FILL ? "No ad loaded: no ad service in this build" : statusCode.name();
    }
}
