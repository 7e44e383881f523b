/*
 * Request that passes a Uri and an int flag value to z7 on the zzft returned by N on the client
 * cast to zzjg, with a ChannelResultCallback2 built around this request turning the zzdn reply
 * into a zzct. Failure yields a zzct holding the status and 0, the same type a reply produces.
 */
package wearable.calls;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzct;
import com.google.android.gms.wearable.internal.zzcv;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjg;

public final class OpenChannelOperation extends AbstractWearableRequest {
    public final Uri uri;
    public final int requestFlags;

    /**
     * The zzcv argument is dropped; the Uri and flags are stored for doExecute.
     */
    public OpenChannelOperation(zzcv owner, GoogleApiClient googleApiClient, Uri uri, int i) {
        super(googleApiClient);
        this.uri = uri;
        this.requestFlags = i;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzct(status, 0);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        Uri uri = this.uri;
        ((zzft) ((zzjg) anyClient).N()).z7(new ChannelResultCallback2(this), uri, this.requestFlags);
    }
}
