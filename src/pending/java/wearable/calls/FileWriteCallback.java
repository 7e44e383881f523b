/*
 * Callback that mirrors the read callback for writing. A received descriptor becomes an
 * auto-closing output stream, a ChannelInputRelay around it goes to the stored callback through
 * L0, and an OutputStreamResult with status and stream is delivered.
 */
package wearable.calls;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzbw;
import com.google.android.gms.wearable.internal.zzcb;
import com.google.android.gms.wearable.internal.zzeb;

public final class FileWriteCallback extends DeliverableResultCallback {
   public final zzcb callback;

   public FileWriteCallback(BaseImplementation.ResultHolder holder, zzcb callback) {
      super(holder);
      this.callback = Preconditions.checkNotNull(callback);
   }

   @Override
   public final void p4(zzeb response) {
      // Remains null when the response has no descriptor, so L0 is not called and the result
      // carries a null stream.
      zzbw stream = null;
      if(response.b != null) {
         // AutoCloseOutputStream closes the descriptor when the stream is closed.
         stream = new zzbw(new ParcelFileDescriptor.AutoCloseOutputStream(response.b));
         this.callback.L0(new ChannelInputRelay(stream));
      }

      this.deliverResult(new OutputStreamResult(new Status(response.a), stream));
   }
}
