/*
 * Implements ChannelEventCallback by passing each ChannelEvent unchanged to the a method of the
 * zzbu given at construction.
 */
package wearable.calls;

import com.google.android.gms.wearable.internal.zzbu;

public final class ChannelStateRelay implements ChannelEventCallback {
    public final zzbu delegate;

    public ChannelStateRelay(zzbu callback) {
        this.delegate = callback;
    }

    @Override
    public final void onEvent(ChannelEvent channelEvent) {
        this.delegate.a(channelEvent);
    }
}
