/*
 * zza callback that, instead of using a ResultHolder, hands TaskUtil.b the zzhz.a conversion of
 * the zzfd response's a field, the response's b field and the TaskCompletionSource given at
 * construction.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.zza;
import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzhb;
import com.google.android.gms.wearable.internal.zzhz;

public final class TaskResultCallback extends zza {
    public final TaskCompletionSource completionSource;

    /**
     * The zzhb argument is not stored.
     */
    public TaskResultCallback(zzhb owner, TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void D8(zzfd response) {
        TaskUtil.b(zzhz.a(response.a), response.b, this.completionSource);
    }
}
