/*
 * Strategy for attaching a listener: an implementation receives the client, the result holder, the
 * listener and its holder, and picks the client call to make.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.internal.zzjg;

public interface ListenerRegistrar {
   void register(zzjg client, BaseImplementation.ResultHolder holder, Object listener, ListenerHolder listenerHolder) throws RemoteException;
}
