/*
 * Adapts a Google Mobile Ads native mediation request to the InMobi SDK. The configuration is
 * passed to the base constructor, and both loadAd and populateAd read it back from the inherited
 * mediationNativeAdConfiguration field. loadAd validates the "accountid" token and placement id,
 * then either reports a failure or initializes the SDK. On success it calls the inherited
 * loadNative with the placement id.
 */
package app.inmobi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import annotation.NonNull;

import adutils.AdFactory;
import adutils.AdapterUtils;
import adutils.AdMetaData;
import adutils.AdMetaDataBuilder;
import adutils.Photo;

import renderers.NativeAdBase;

public class InMobiNativeAdLoader extends NativeAdBase {

  /**
   * {@link InMobiNativeAdLoader} constructor.
   */
  public InMobiNativeAdLoader(
      @NonNull
          MediationNativeAdConfiguration nativeAdConfiguration,
      @NonNull
          MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback,
      @NonNull
          com.google.ads.mediation.inmobi.InMobiInitializer inMobiManager,
      @NonNull
          AdFactory requestParams) {
    super(nativeAdConfiguration, callback, inMobiManager, requestParams);
  }

  @Override
  public void populateAd(Photo photo) {
    // Targeting data from the mediation extras is set on the photo before load() starts the
    // request.
    Context context = mediationNativeAdConfiguration.getContext();
    AdMetaData inMobiAdMetaData =
            AdMetaDataBuilder.build(context, mediationNativeAdConfiguration.getMediationExtras(), "c_admob");
    photo.setExtras(inMobiAdMetaData.getExtras());
    photo.setKeywords(inMobiAdMetaData.getKeywords());

    photo.load();
  }

  @Override
  public void loadAd() {
    Context context = this.mediationNativeAdConfiguration.getContext();
    Bundle serverParameters = this.mediationNativeAdConfiguration.getServerParameters();
    String token = serverParameters.getString("accountid");
    // The placement id is read once into a local, so the same value is both validated and passed
    // to loadNative.
    long placementId = AdapterUtils.getPlacementId(serverParameters);

    AdError error =
            AdapterUtils.validateParameters(token, placementId);

    if (error != null) {
      this.mediationAdLoadCallback.onFailure(error);
      return;
    }

    this.inMobiInitializer.init(context, token, new com.google.ads.mediation.inmobi.InMobiInitializer.Listener() {
      @Override
      public void onInitializeError(
          @NonNull
              AdError error) {
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        // An init error is logged as a warning and reported to the callback if one is set.
        if (mediationAdLoadCallback != null) {
          mediationAdLoadCallback.onFailure(error);
        }
      }

      @Override
      public void onInitializeSuccess() {
        loadNative(context, placementId);
      }
    });
  }
}
