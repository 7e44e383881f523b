// Stand-in for Google Mobile Ads (play-services-ads): not served in a version the build can use.
// Start-up state per ad network adapter (the stand-in has none).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
