/*
 * Wraps a CapabilityApi.CapabilityListener together with a tag. onCapabilityChanged forwards
 * unchanged, and equals and hashCode depend on both fields, so the wrapper works as a map or set
 * key per listener-and-tag pair. It has the same shape as the CapabilityClient wrapper, built
 * around the older listener interface.
 */
package wearable.calls;

import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

public final class CapabilityListenerWrapper implements CapabilityApi.CapabilityListener {
   public final CapabilityApi.CapabilityListener listener;
   public final String tag;

   public CapabilityListenerWrapper(CapabilityApi.CapabilityListener listener, String tag) {
      this.listener = listener;
      this.tag = tag;
   }

   @Override
   public final void onCapabilityChanged(CapabilityInfo info) {
      this.listener.onCapabilityChanged(info);
   }

   @Override
   public final boolean equals(Object o) {
      // Only another instance of exactly this class can be equal. It must hold an equal listener
      // and an equal tag.
      Class otherClass;
      if(this == o) {
         return true;
      } else {
         if(o != null) {
            otherClass = o.getClass();
            Class ownClass = CapabilityListenerWrapper.class;
            if(ownClass == otherClass) {
               CapabilityListenerWrapper other = (CapabilityListenerWrapper)o;
               if(!this.listener.equals(other.listener)) {
                  return false;
               }

               return this.tag.equals(other.tag);
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combined as listener hash times 31 plus tag hash, matching the fields equals compares.
      return this.listener.hashCode() * 31 + this.tag.hashCode();
   }
}
