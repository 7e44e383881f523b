/*
 * Notifier that passes the parts of a zzgn, read through l0, q and getData, to
 * MessageClient.RpcService.onRequest and answers through the zzfn responder. A null Task or a
 * failed notification makes zzjn.i7 answer the responder at once; otherwise a zzjk built around
 * this notifier is registered on the task through e.
 */
package wearable.calls;

import android.util.Log;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.internal.zzfn;
import com.google.android.gms.wearable.internal.zzgn;
import com.google.android.gms.wearable.internal.zzjk;
import com.google.android.gms.wearable.internal.zzjn;

public final class RpcServiceNotifier implements ListenerHolder.Notifier {
    public final zzgn message;
    public final zzfn responder;

    public RpcServiceNotifier(zzgn messageEvent, zzfn callback) {
        this.message = messageEvent;
        this.responder = callback;
    }

    @Override
    public final void notifyListener(Object obj) {
        zzgn messageEvent = this.message;
        Task task = ((MessageClient.RpcService) obj).onRequest(messageEvent.l0(), messageEvent.q(), messageEvent.getData());
        if (task == null) {
            // No task from the service: answer with a null response.
            zzjn.i7(this.responder);
        } else {
            // The zzjk receives this notifier, through which both public fields, the message and
            // the responder, are reachable.
            task.e(new zzjk(this));
        }
    }

    @Override
    public final void onNotifyListenerFailed() {
        Log.e("WearableListenerStub", "Failed to notify listener, sending null response");
        zzjn.i7(this.responder);
    }
}
