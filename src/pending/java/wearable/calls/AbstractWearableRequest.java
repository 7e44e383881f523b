/*
 * Base for the request classes here. It hands Wearable.f and the client to the ApiMethodImpl
 * constructor.
 */
package wearable.calls;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.Wearable;

public abstract class AbstractWearableRequest extends BaseImplementation.ApiMethodImpl {
   public AbstractWearableRequest(GoogleApiClient client) {
      super(Wearable.f, client);
   }

   /**
    * Widens the parameter to Object and casts to Result before delegating, so an argument that is
    * not a Result fails with ClassCastException.
    */
   @Override
   @KeepForSdk
   public final void a(Object result) {
      super.a((Result)result);
   }
}
