/*
 * Result that pairs a required Status with an OutputStream that may be null, as a
 * Channel.GetOutputStreamResult; callers read both through the getters and call release to close
 * the stream.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamResult implements Channel.GetOutputStreamResult {
    public final Status status;
    public final OutputStream stream;

    public OutputStreamResult(Status status, OutputStream outputStream) {
        // checkNotNull rejects a null status at construction; the stream is not checked, so a
        // failed result can carry null.
        this.status = Preconditions.checkNotNull(status);
        this.stream = outputStream;
    }

    @Override
    public final OutputStream getOutputStream() {
        return this.stream;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        OutputStream outputStream = this.stream;
        // A null stream makes release a no-op, and an IOException from close is swallowed, so
        // release never throws it.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException unused) {
            }
        }
    }
}
