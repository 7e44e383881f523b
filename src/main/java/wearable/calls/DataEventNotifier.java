/*
 * Notifier that wraps its DataHolder in a DataEventBuffer for a DataApi.DataListener, and closes
 * the holder whether delivery succeeds, throws, or never happens.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;

public final class DataEventNotifier implements ListenerHolder.Notifier {
    public final DataHolder dataHolder;

    public DataEventNotifier(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void notifyListener(Object obj) {
        DataApi.DataListener dataListener = (DataApi.DataListener) obj;
        // The finally block closes the holder even if onDataChanged throws; the buffer is backed
        // by that same holder, so it is only usable during the callback.
        try {
            dataListener.onDataChanged(new DataEventBuffer(this.dataHolder));
        } finally {
            this.dataHolder.close();
        }
    }

    @Override
    public final void onNotifyListenerFailed() {
        // When notification fails the listener never receives the buffer, so the holder is closed
        // here instead.
        this.dataHolder.close();
    }
}
