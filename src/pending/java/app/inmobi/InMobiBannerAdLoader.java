/*
 * Adapts a Google Mobile Ads banner mediation request to the InMobi SDK. loadAd checks the request
 * in order: first the requested size, then the "accountid" token and placement id from the server
 * parameters. It stops at the first problem and passes an AdError to the load callback. Only when
 * the initializer reports success does it hand off to the inherited loadBanner. populateAd puts
 * targeting data on a banner wrapper and then starts its load.
 */
package app.inmobi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import annotation.NonNull;

import adutils.AdFactory;
import adutils.AdapterUtils;
import adutils.BannerWrapper;
import adutils.ErrorUtils;
import adutils.AdMetaData;
import adutils.AdMetaDataBuilder;

import renderers.BannerAdBase;

public class InMobiBannerAdLoader extends BannerAdBase
{

  /**
   * {@link InMobiBannerAdLoader} constructor.
   */
  public InMobiBannerAdLoader(
      @NonNull
          MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback,
      @NonNull
          com.google.ads.mediation.inmobi.InMobiInitializer inMobiManager,
      @NonNull
          AdFactory requestParams) {
    super(callback, inMobiManager, requestParams);
  }

  /**
   * Extras and keywords are set on the wrapper before load() is called, so that call already has
   * them.
   */
  @Override
  public void populateAd(
      @NonNull
          BannerWrapper inMobiBanner,
      @NonNull
          MediationBannerAdConfiguration mediationBannerAdConfiguration) {

    Context context = mediationBannerAdConfiguration.getContext();
    AdMetaData inMobiAdMetaData =
            AdMetaDataBuilder.build(context, mediationBannerAdConfiguration.getMediationExtras(), "c_admob");

    inMobiBanner.setExtras(inMobiAdMetaData.getExtras());
    inMobiBanner.setKeywords(inMobiAdMetaData.getKeywords());

    inMobiBanner.load();
  }

  @Override
  public void loadAd(
      @NonNull
          MediationBannerAdConfiguration mediationBannerAdConfiguration) {
    Context context = mediationBannerAdConfiguration.getContext();
    // Maps the requested size onto a size the SDK accepts. A null result means there is no match,
    // and the check below then ends the request.
    AdSize adSize = AdapterUtils.getSupportedAdSize(context, mediationBannerAdConfiguration.getAdSize());

    if (adSize == null) {
      // 102: the requested banner size is not supported.
      AdError error =
          ErrorUtils.createError(
              102,
              String.format(
                  "The requested banner size: %s is not supported by InMobi SDK.",
                  mediationBannerAdConfiguration.getAdSize()));
      Log.e(InMobiMediationAdapter.TAG, error.toString());

      mediationAdLoadCallback.onFailure(error);
      return;
    }

    Bundle serverParameters =
            mediationBannerAdConfiguration.getServerParameters();
    // The account token comes from the "accountid" key. It is checked together with the placement
    // id, and a non-null AdError means one of them cannot be used.
    String token = serverParameters.getString("accountid");

    AdError error =
            AdapterUtils.validateParameters(token, AdapterUtils.getPlacementId(serverParameters));

    if (error != null) {
      mediationAdLoadCallback.onFailure(error);
      return;
    }

    // The listener decides the outcome. An init error is logged as a warning and reported as a
    // failure, while success continues with the size validated above.
    this.inMobiInitializer.init(
        context,
        token,
        new com.google.ads.mediation.inmobi.InMobiInitializer.Listener() {
          @Override
          public void onInitializeError(
              @NonNull
                  AdError error) {
            Log.w(InMobiMediationAdapter.TAG, error.toString());
            mediationAdLoadCallback.onFailure(error);
          }

          @Override
          public void onInitializeSuccess() {
            loadBanner(context, adSize, mediationBannerAdConfiguration);
          }
    });
  }
}
