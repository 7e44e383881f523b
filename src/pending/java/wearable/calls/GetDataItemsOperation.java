/*
 * Request with no parameters that calls Sa on the zzft returned by N on the client cast to zzjg,
 * with a DataItemBufferCallback built around this request taking the reply. On failure it yields
 * an empty DataItemBuffer carrying the status code.
 */
package wearable.calls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class GetDataItemsOperation extends AbstractWearableRequest {
    /**
     * The zzcv argument is not kept; only the client is passed up.
     */
    public GetDataItemsOperation(zzcv owner, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new DataItemBuffer(DataHolder.empty(status.getStatusCode()));
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzft) ((zzjg) anyClient).N()).Sa(new DataItemBufferCallback(this));
    }
}
