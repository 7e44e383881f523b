/*
 * Implements ChannelEventCallback by passing each ChannelEvent unchanged to the a method of the
 * zzbw given at construction.
 */
package wearable.calls;

import com.google.android.gms.wearable.internal.zzbw;

public final class ChannelInputRelay implements ChannelEventCallback {
    public final zzbw delegate;

    public ChannelInputRelay(zzbw callback) {
        this.delegate = callback;
    }

    @Override
    public final void onEvent(ChannelEvent channelEvent) {
        this.delegate.a(channelEvent);
    }
}
