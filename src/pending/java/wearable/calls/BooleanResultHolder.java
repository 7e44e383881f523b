/*
 * Adapts a Status delivered through the ResultHolder interface to a TaskCompletionSource holding a
 * Boolean: code 0 passes TRUE to its c method, code 4002 passes FALSE, and every other code is
 * routed to setFailedResult.
 */
package wearable.calls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource completionSource;

    public BooleanResultHolder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object obj) {
        // The cast assumes every result is a Status; any other object throws ClassCastException.
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        if (statusCode == 0) {
            this.completionSource.c(Boolean.TRUE);
        } else if (statusCode != 4002) {
            setFailedResult(status);
        } else {
            // Status 4002 completes with false instead of failing.
            this.completionSource.c(Boolean.FALSE);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        // Failures reach the completion source's b method wrapped in an ApiException that keeps
        // the original Status.
        this.completionSource.b(new ApiException(status));
    }
}
