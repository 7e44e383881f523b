/*
 * Result pairing a required status with a channel that may be null. PathPairRequest builds one
 * with a null channel for its status-only result.
 */
package wearable.calls;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

public final class OpenChannelResultImpl implements ChannelApi.OpenChannelResult {
   public final Channel channel;
   public final Status status;

   public OpenChannelResultImpl(Status status, Channel channel) {
      // checkNotNull throws on a null status; the channel is stored unchecked.
      this.status = Preconditions.checkNotNull(status);
      this.channel = channel;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final Channel k() {
      return this.channel;
   }
}
