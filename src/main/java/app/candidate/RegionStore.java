/*
 * Serializable holder for one nullable, mutable ArrayList of BulletText rows. The field starts
 * null and is public, so it can be read or replaced directly or through the getter and setter.
 */
package app.candidate;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class RegionStore implements Serializable {
    public static final int $stable = 8;

    @Nullable
    public ArrayList<BulletText> regions;

    @Nullable
    public final ArrayList<BulletText> getRegions() {
        return this.regions;
    }

    public final void setRegions(@Nullable ArrayList<BulletText> arrayList) {
        this.regions = arrayList;
    }
}
