/*
 * An event that carries its Ad and an untyped payload, and is received through
 * AdEventListener.onAdEvent.
 */
package ads.media;

import annotation.NonNull;

public interface AdEvent {

    public interface AdEventListener {
        void onAdEvent(@NonNull AdEvent adEvent);
    }

    @NonNull
    Ad getAd();

    @NonNull
    Object getPayload();

}
