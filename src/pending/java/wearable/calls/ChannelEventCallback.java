/*
 * Single-method callback that takes a ChannelEvent; the relays in this package implement it by
 * forwarding the event.
 */
package wearable.calls;

public interface ChannelEventCallback {
    void onEvent(ChannelEvent channelEvent);
}
