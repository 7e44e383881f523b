/*
 * Adapts a Google Mobile Ads rewarded mediation request to the InMobi SDK. loadAd takes the
 * "accountid" token and placement id from the server parameters. If validation yields an AdError,
 * it reports the error to the load callback and stops. Otherwise it initializes the SDK with that
 * token, and the listener either forwards an init error or continues with the inherited
 * loadRewarded. populateAd sets targeting data on the full-screen wrapper and then loads it.
 */
package app.inmobi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import annotation.NonNull;

import adutils.AdFactory;
import adutils.AdapterUtils;
import adutils.AdMetaData;
import adutils.AdMetaDataBuilder;
import adutils.FullscreenAdWrapper;

import renderers.RewardedAdBase;

public class InMobiRewardedAdLoader extends RewardedAdBase {

  /**
   * {@link InMobiRewardedAdLoader} constructor.
   */
  public InMobiRewardedAdLoader(
      @NonNull
          MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback,
      @NonNull
          com.google.ads.mediation.inmobi.InMobiInitializer inMobiManager,
      @NonNull
          AdFactory requestParams) {
    super(callback, inMobiManager, requestParams);
  }

  @Override
  public void populateAd(
      @NonNull
          FullscreenAdWrapper inMobiRewardedVideoAd,
      @NonNull
          MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
    Context context = mediationRewardedAdConfiguration.getContext();
    // Extras and keywords come from the request's mediation extras. They are applied before
    // load(), so that call uses them.
    AdMetaData inMobiAdMetaData =
            AdMetaDataBuilder.build(context, mediationRewardedAdConfiguration.getMediationExtras(), "c_admob");

    inMobiRewardedVideoAd.setExtras(inMobiAdMetaData.getExtras());
    inMobiRewardedVideoAd.setKeywords(inMobiAdMetaData.getKeywords());

    inMobiRewardedVideoAd.load();
  }

  @Override
  public void loadAd(
      @NonNull
          MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
    Context context = mediationRewardedAdConfiguration.getContext();

    Bundle serverParameters =
            mediationRewardedAdConfiguration.getServerParameters();

    String token = serverParameters.getString("accountid");

    // A non-null result means the token or the placement id failed validation.
    AdError error =
            AdapterUtils.validateParameters(token, AdapterUtils.getPlacementId(serverParameters));

    if (error != null) {
      this.mediationAdLoadCallback.onFailure(error);
      return;
    }
    inMobiInitializer.init(context, token, new com.google.ads.mediation.inmobi.InMobiInitializer.Listener() {
      @Override
      public void onInitializeError(
          @NonNull
              AdError error) {
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        // Init errors are logged as warnings and forwarded when a callback is present.
        if (mediationAdLoadCallback != null) {
          mediationAdLoadCallback.onFailure(error);
        }
      }

      @Override
      public void onInitializeSuccess() {
        // Continues with the same context and configuration that loadAd received.
        loadRewarded(context, mediationRewardedAdConfiguration);
      }
    });
  }
}
