/*
 * Notifier that casts the listener it is handed to CapabilityApi.CapabilityListener and passes it
 * the zzap value captured at construction through onCapabilityChanged. A failed notification does
 * nothing, since this notifier holds nothing that needs releasing.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzap;

public final class CapabilityChangedNotifier implements ListenerHolder.Notifier {
    public final zzap capability;

    public CapabilityChangedNotifier(zzap capabilityInfo) {
        this.capability = capabilityInfo;
    }

    @Override
    public final void notifyListener(Object obj) {
        // The cast throws ClassCastException if the holder's listener is not a CapabilityListener.
        CapabilityApi.CapabilityListener capabilityListener = (CapabilityApi.CapabilityListener) obj;
        zzap capabilityInfo = this.capability;
        capabilityListener.onCapabilityChanged(capabilityInfo);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
