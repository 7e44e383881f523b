/*
 * Request carrying a PutDataRequest that, unlike the other operations in this package, hands
 * itself and the request straight to F0 on the client cast to zzjg instead of building a callback
 * and calling a zzft. Failure yields a zzcs holding the status and null.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.zzcs;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzjg;

public final class PutDataOperation extends AbstractWearableRequest {
    public final PutDataRequest request;

    /**
     * Only the client goes to the superclass; the zzcv argument is unused.
     */
    public PutDataOperation(zzcv owner, GoogleApiClient googleApiClient, PutDataRequest putDataRequest) {
        super(googleApiClient);
        this.request = putDataRequest;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzcs(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        PutDataRequest putDataRequest = this.request;
        ((zzjg) anyClient).F0(this, putDataRequest);
    }
}
