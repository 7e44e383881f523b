/*
 * Callback that, when the response carries a descriptor, wraps it in an auto-closing input stream.
 * It passes a ChannelStateRelay around that stream to the stored callback through L0, then
 * delivers a Section holding the status and the stream.
 */
package wearable.calls;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzcb;
import com.google.android.gms.wearable.internal.zzdz;

public final class FileReadCallback extends DeliverableResultCallback {
   public final zzcb callback;

   public FileReadCallback(BaseImplementation.ResultHolder holder, zzcb callback) {
      super(holder);
      // A null callback is rejected at construction, not when a response arrives.
      this.callback = Preconditions.checkNotNull(callback);
   }

   @Override
   public final void t6(zzdz response) {
      // The stream stays null when no descriptor arrived. The Section then carries a null stream,
      // and L0 is skipped.
      zzbu stream = null;
      if(response.b != null) {
         stream = new zzbu(new ParcelFileDescriptor.AutoCloseInputStream(response.b));
         this.callback.L0(new ChannelStateRelay(stream));
      }

      this.deliverResult(new Section(new Status(response.a), stream));
   }
}
