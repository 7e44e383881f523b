/*
 * Annotated contract for objects that expose a single integer id through getId.
 */
package ads.media;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public interface Identifiable {
    int getId();
}
