/*
 * Request that passes a Uri and an int flag value to the Ta method of the zzft returned by N on
 * the client cast to zzjg, with a DataItemBufferCallback built around this request taking the
 * reply. Its failure result is a DataItemBuffer over an empty DataHolder carrying the failure's
 * status code.
 */
package wearable.calls;

import android.net.Uri;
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

public final class GetDataItemsByUriOperation extends AbstractWearableRequest {
    public final Uri uri;
    public final int requestFlags;

    /**
     * The zzcv argument is ignored; the flag value i is stored unchanged and forwarded as given.
     */
    public GetDataItemsByUriOperation(zzcv owner, GoogleApiClient googleApiClient, Uri uri, int i) {
        super(googleApiClient);
        this.uri = uri;
        this.requestFlags = i;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // DataHolder.empty keeps the status code, so a caller sees an empty buffer whose status
        // reflects the failure rather than a null result.
        return new DataItemBuffer(DataHolder.empty(status.getStatusCode()));
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        Uri uri = this.uri;
        ((zzft) ((zzjg) anyClient).N()).Ta(new DataItemBufferCallback(this), uri, this.requestFlags);
    }
}
