/*
 * Callback that wraps the received DataHolder in a DataItemBuffer and delivers that buffer as the
 * result.
 */
package wearable.calls;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItemBuffer;

public final class DataItemBufferCallback extends DeliverableResultCallback {
   public DataItemBufferCallback(BaseImplementation.ResultHolder holder) {
      super(holder);
   }

   @Override
   public final void w4(DataHolder dataHolder) {
      this.deliverResult(new DataItemBuffer(dataHolder));
   }
}
