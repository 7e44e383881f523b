/*
 * Request that sends a Uri to the Ra method of the zzft returned by N on the client cast to zzjg,
 * with a ChannelResultCallback built around this request taking the reply. createFailedResult
 * builds the failure value, a zzcs holding the status and null.
 */
package wearable.calls;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzcs;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class DataUriOperation extends AbstractWearableRequest {
    public final Uri uri;

    /**
     * The zzcv argument is not stored; only the client reaches the superclass.
     */
    public DataUriOperation(zzcv owner, GoogleApiClient googleApiClient, Uri uri) {
        super(googleApiClient);
        this.uri = uri;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzcs(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        Uri uri = this.uri;
        ((zzft) ((zzjg) anyClient).N()).Ra(new ChannelResultCallback(this), uri);
    }
}
