/*
 * An AdContainerView2 that also keeps slot callbacks, added and removed by reference; onSlotEvent
 * carries no arguments, so a callback must query the slot itself.
 */
package ads.media;

import androidx.annotation.NonNull;

public interface AdSlot extends AdContainerView2 {
    public static final int INDEX_UNSET = -2;

    void addCallback(@NonNull SlotCallback slotCallback);

    void removeCallback(@NonNull SlotCallback slotCallback);

    public interface SlotCallback {
        void onSlotEvent();
    }
}
