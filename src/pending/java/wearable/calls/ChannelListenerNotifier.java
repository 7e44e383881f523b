/*
 * Notifier that casts each listener to ChannelApi.ChannelListener and hands it to the M0 method of
 * the zzbg captured at construction; a failed notification does nothing.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzbg;

public final class ChannelListenerNotifier implements ListenerHolder.Notifier {
    public final zzbg channelClient;

    public ChannelListenerNotifier(zzbg channelEvent) {
        this.channelClient = channelEvent;
    }

    @Override
    public final void notifyListener(Object obj) {
        this.channelClient.M0((ChannelApi.ChannelListener) obj);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
