/*
 * Notifier that passes the zzgn value captured at construction to a MessageApi.MessageListener
 * through onMessageReceived; a failed notification does nothing.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzgn;

public final class MessageEventNotifier implements ListenerHolder.Notifier {
    /**
     * Held unchanged and delivered as-is to each listener notified through this instance.
     */
    public final zzgn message;

    public MessageEventNotifier(zzgn messageEvent) {
        this.message = messageEvent;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((MessageApi.MessageListener) obj).onMessageReceived(this.message);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
