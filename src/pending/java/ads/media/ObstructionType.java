/*
 * Obstruction kinds that convert by constant name to FriendlyObstructionType.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import annotation.NonNull;

public enum ObstructionType {
    @NonNull VIDEO_CONTROLS,
    @NonNull CLOSE_AD,
    @NonNull NOT_VISIBLE,
    @NonNull OTHER;

    @NonNull
    @KeepForSdk
    public obstruction.FriendlyObstructionType toFriendlyObstructionType() {
        // valueOf(name()) throws IllegalArgumentException unless FriendlyObstructionType has a
        // constant with exactly the same name, such as CLOSE_AD.
        return obstruction.FriendlyObstructionType.valueOf(name());
    }
}
