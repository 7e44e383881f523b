/*
 * Adapts a Status delivered through the ResultHolder interface to a TaskCompletionSource with no
 * value: codes 0 and 4001 pass null to its c method, and any other code goes to setFailedResult,
 * which passes b an ApiException wrapping the Status.
 */
package wearable.calls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource completionSource;

    public VoidResultHolder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object obj) {
        // A result that is not a Status throws ClassCastException at this cast.
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        // Status 4001 is treated as success as well.
        if (statusCode == 0 || statusCode == 4001) {
            this.completionSource.c(null);
        } else {
            setFailedResult(status);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.completionSource.b(new ApiException(status));
    }
}
