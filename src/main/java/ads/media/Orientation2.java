/*
 * Orientation constants, each holding a 1-based code that getIndex turns into a 0-based index.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

@KeepForSdk
public enum Orientation2 {
    @NonNull UNSET(1),
    @NonNull LANDSCAPE(2),
    @NonNull PORTRAIT(3),
    @NonNull SQUARE(4);
    
    public final int value;

    Orientation2(int value) {
        this.value = value;
    }

    /**
     * Subtracts one from the code, so UNSET (1) gives 0 and SQUARE (4) gives 3, matching the order
     * of declaration.
     */
    public final int getIndex() {
        return this.value - 1;
    }
}
