/*
 * Wraps a ChannelApi.ChannelListener together with a String and forwards every callback to the
 * wrapped listener unchanged, while equality and hashing depend on both the string and the
 * listener. Two wrappers around the same listener with different strings are therefore distinct,
 * and two built from equal pairs are interchangeable as keys.
 */
package wearable.calls;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

public final class ChannelListenerWrapper implements ChannelApi.ChannelListener {
    public final String name;
    public final ChannelApi.ChannelListener listener;

    public ChannelListenerWrapper(String str, ChannelApi.ChannelListener channelListener) {
        // Both values are checked for null here, which lets equals and hashCode dereference them
        // without further checks.
        this.name = Preconditions.checkNotNull(str);
        this.listener = Preconditions.checkNotNull(channelListener);
    }

    @Override
    public final void d(Channel channel, int i, int i2) {
        this.listener.d(channel, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelListenerWrapper)) {
            return false;
        }
        ChannelListenerWrapper channelListenerWrapper = (ChannelListenerWrapper) obj;
        // Comparison delegates to the wrapped listener's own equals, so plain identity decides
        // only when that listener does not override it.
        if (!this.listener.equals(channelListenerWrapper.listener) || !this.name.equals(channelListenerWrapper.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        this.listener.onChannelOpened(channel);
    }

    @Override
    public final void h(Channel channel, int i, int i2) {
        this.listener.h(channel, i, i2);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over the same two fields that equals compares, so equal
        // wrappers always hash alike.
        return (this.name.hashCode() * 31) + this.listener.hashCode();
    }

    @Override
    public final void i(Channel channel, int i, int i2) {
        this.listener.i(channel, i, i2);
    }
}
