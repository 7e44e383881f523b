// Stand-in for the InMobi ads SDK (com.inmobi.ads): the registry serves only a version too old
// for these calls (no AdMetaInfo or InterstitialAdEventListener).
// Details of a loaded ad; the code only passes it on (never created here, as nothing loads).
package com.inmobi.ads;

public final class AdMetaInfo {
    private AdMetaInfo() {
    }
}
