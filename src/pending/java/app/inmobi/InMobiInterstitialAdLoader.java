/*
 * Adapts a Google Mobile Ads interstitial mediation request to the InMobi SDK. loadAd reads the
 * "accountid" token and placement id from the server parameters. If validation returns an AdError,
 * it reports that error to the load callback and stops; otherwise it initializes the SDK with the
 * token. The initializer listener either reports its error or continues with the inherited
 * loadInterstitial. populateAd puts targeting data on the full-screen wrapper and then starts its
 * load.
 */
package app.inmobi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import annotation.NonNull;

import adutils.AdFactory;
import adutils.AdapterUtils;
import adutils.AdMetaData;
import adutils.AdMetaDataBuilder;
import adutils.FullscreenAdWrapper;

import renderers.InterstitialAdBase;

public class InMobiInterstitialAdLoader extends InterstitialAdBase {

  /**
   * {@link InMobiInterstitialAdLoader} constructor.
   */
  public InMobiInterstitialAdLoader(
      @NonNull
          MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
          callback,
      @NonNull
          com.google.ads.mediation.inmobi.InMobiInitializer inMobiManager,
      @NonNull
          AdFactory requestParams) {
    super(callback, inMobiManager, requestParams);
  }

  @Override
  public void populateAd(
      @NonNull
          FullscreenAdWrapper inMobiInterstitialAd,
      @NonNull
          MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
    Context context = mediationInterstitialAdConfiguration.getContext();
    // Builds extras and keywords from the request's mediation extras. They are set on the wrapper
    // before load(), so that call carries them.
    AdMetaData inMobiAdMetaData =
            AdMetaDataBuilder.build(context, mediationInterstitialAdConfiguration.getMediationExtras(), "c_admob");

    inMobiInterstitialAd.setExtras(inMobiAdMetaData.getExtras());
    inMobiInterstitialAd.setKeywords(inMobiAdMetaData.getKeywords());

    inMobiInterstitialAd.load();
  }

  @Override
  public void loadAd(
      @NonNull
          MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
    Context context = mediationInterstitialAdConfiguration.getContext();
    Bundle serverParameters =
            mediationInterstitialAdConfiguration.getServerParameters();

    // Unlike the banner path there is no size check here; validation covers only the token and the
    // placement id.
    String token = serverParameters.getString("accountid");

    AdError error =
            AdapterUtils.validateParameters(token, AdapterUtils.getPlacementId(serverParameters));

    if (error != null) {
      mediationAdLoadCallback.onFailure(error);
      return;
    }

    inMobiInitializer.init(context, token, new com.google.ads.mediation.inmobi.InMobiInitializer.Listener() {
      @Override
      public void onInitializeError(
          @NonNull
              AdError error) {
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        // Init failures are logged as a warning and forwarded to the callback when one is set.
        if (mediationAdLoadCallback != null) {
          mediationAdLoadCallback.onFailure(error);
        }
      }

      @Override
      public void onInitializeSuccess() {
        // The context and configuration captured in loadAd are passed on unchanged.
        loadInterstitial(context, mediationInterstitialAdConfiguration);
      }
    });
  }
}
