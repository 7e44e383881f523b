/*
 * Empty marker interface that carries only the ShowFirstParty annotation and declares no methods.
 */
package ads.media;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public interface FirstPartyApi {
}
