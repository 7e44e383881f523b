/*
 * Singleton store of application data per app id, with marker lookups routed online or offline by
 * the current config. Public getters check the app id from SettingsHelper, then hand the work to
 * loader runnables on new threads and wrap the caller's ResultCallback2 in a callback that picks
 * out the requested part. parseApplicationData turns the server's app JSON into ApplicationData
 * with marker sets and brings RecentScansContainer up to date. fetchMarkerFromServer loads a
 * single marker synchronously. State is read and written through synchronized accessors, and
 * checkServerForDataUpdate proceeds only while it is Idle.
 */
package com.brilanex.app_sdk.data;

import android.content.SharedPreferences;
import android.preference.PreferenceActivity;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brilanex.app_sdk.data.cms_objects.ActionSet;
import com.brilanex.app_sdk.data.cms_objects.AppPlugMarker;
import com.brilanex.app_sdk.data.cms_objects.ApplicationData;
import com.brilanex.app_sdk.data.cms_objects.Enums$ActionSetType;
import com.brilanex.app_sdk.data.cms_objects.MarkerSet;
import com.brilanex.app_sdk.loggers.Log;
import com.brilanex.app_sdk.model.MessageEvents;
import com.brilanex.sdk.Brilanex;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager extends PersistentObject<DataManager> {

    public static final int StandardScreenHeight = 568;
    public static final int StandardScreenWidth = 320;
    private static DataManager mInstance = null;
    private static final String TAG = "DataManager";
    private static final long serialVersionUID = -4935048881733630714L;
    private static final int GET_MARKER_RETRIES = 0;
    /**
     * Transient fields are skipped by Java serialization, so getInstance sets them on each new
     * instance.
     */
    transient MissingImagesLoader mMissingImagesLoader;
    transient GlobalData mGlobalData;
    transient SettingsHelper mSettingsHelper;
    /**
     * When false, checkServerForDataUpdate returns at once; setServerDataUpdateEnabled toggles it.
     */
    private boolean mServerDataUpdateEnabled = true;
    /**
     * Keyed by app id; the offline path answers from here without a new load, and copy replaces
     * the whole map.
     */
    HashMap<String, ApplicationData> mData = new HashMap<String, ApplicationData>();
    private State mState = State.Idle;
    final transient Object mSyncObj = new Object();

    public static enum State {
        Idle,
        LoadingFromDisk,
        FetchingFromServer
    }

    private void getAppData(final String appId, final ResultCallback2 callback) {
        // Online mode always starts a loader thread, while offline mode may answer at once from
        // mData, so callbacks can arrive on the caller's thread or on a background one.
        if (!mSettingsHelper.getConfig().isOffline()) {
            getAppDataOnline(appId, callback);
        } else {
            getAppDataOffline(appId, callback);
        }
    }

    private void getAppDataOffline(final String appId, final ResultCallback2 callback) {

        ApplicationData data = mData.get(appId);
        if (data != null) {
            // On a cache hit the callback runs, with no error, before this method returns.
            callback.onResult(data, null);
        } else {
            Thread thread = new Thread(new OfflineAppDataLoader(callback, this, appId));
            thread.start();
        }
    }

    private void getAppDataOnline(final String appId, final ResultCallback2 callback) {
        Thread thread = new Thread(new OnlineAppDataLoader(callback, this, appId));
        thread.start();
    }

    private Gson getGson() {
        return network.NetworkClient.INSTANCE.getGson();
    }

    /**
     * Built on the first call: the state is set to Idle, the helper singletons are attached and
     * init runs before the instance is returned; later calls return the same object.
     */
    public static DataManager getInstance() {
        if (mInstance == null) {
            mInstance = new DataManager();
            mInstance.setState(State.Idle);
            mInstance.mGlobalData = GlobalData.getInstance();
            mInstance.mSettingsHelper = SettingsHelper.getInstance();
            mInstance.mMissingImagesLoader = new MissingImagesLoader();
            mInstance.init();
        }
        return mInstance;
    }

    private void getMarkerOffline(final String markerIdKey, final ResultCallback2 callback) {
        String appId = mSettingsHelper.getAppId();
        // A null or empty id fails through the callback with an Error rather than by throwing.
        if (appId == null || appId.length() == 0) {
            callback.onResult(null, new Error("Illegal app id " + appId + ". Please check settings"));
            return;
        }

        // An offline marker is taken from the app's whole data set; OfflineMarkerCallback is given
        // markerIdKey to pick it out.
        getAppData(appId, new OfflineMarkerCallback(callback, this, markerIdKey));
    }

    private void getMarkerOnline(final String markerIdKey, final ResultCallback2 callback) {
        final String appId = mSettingsHelper.getAppId();
        if (appId == null || appId.length() == 0) {
            callback.onResult(null, new Error("Illegal app id " + appId + ". Please check settings"));
            return;
        }

        // The app id is checked here, but the loader receives only this manager and the key.
        Thread thread = new Thread(new OnlineMarkerLoader(callback, this, markerIdKey));
        thread.start();
    }

    /**
     * Lombok's SneakyThrows lets the checked Exception below escape without a throws clause, so
     * callers receive it unchecked.
     */
    @SneakyThrows
    final ApplicationData parseApplicationData(network.NetworkResult result) {
        JSONObject fullAppJson;
        JSONObject appObj;
        try {
            fullAppJson = new JSONObject(result.body);
            appObj = fullAppJson.getJSONObject("app");
        } catch (Exception e) {
            // A body that is not JSON and a body without an "app" object both end up here, and the
            // original cause is dropped.
            throw new Exception("Error: Failed to create json from server result");
        }

        Gson gson = getGson();
        ApplicationData data = gson.fromJson(appObj.toString(), ApplicationData.class);

        if (data != null) {
            // The full server body is kept as raw data next to the parsed fields.
            data.RawData = result.body;
            boolean saveRecentScansContainer = false;

            JSONArray jsonObjectNames = fullAppJson.names();
            // The capacity assumes that one top-level key is "app" and the rest are marker sets;
            // it only sizes the map.
            data.AppMarkersSet = new HashMap<String, MarkerSet>(jsonObjectNames.length() - 1);
            RecentScansContainer recentScansContainer = RecentScansContainer.getInstance();

            for (int i = 0; i < jsonObjectNames.length(); i++) {
                try {
                    String jsonName = jsonObjectNames.getString(i);
                    // Only top-level keys that start with "marker" become sets, stored under the
                    // rest of the name, so "marker42" is stored under "42".
                    if (jsonName.startsWith("marker")) {
                        MarkerSet set = new MarkerSet();

                        JSONArray markerJsonArray = (JSONArray) fullAppJson.get(jsonName);
                        // A missing array gives an empty set rather than a null array.
                        set.AppPlugMarkers = new AppPlugMarker[markerJsonArray != null ? markerJsonArray.length() : 0];

                        try {
                            for (int j = 0; j < set.AppPlugMarkers.length; j++) {
                                String jsonStr = markerJsonArray.getString(j);
                                set.AppPlugMarkers[j] = gson.fromJson(jsonStr, AppPlugMarker.class);
                                // Each marker keeps its own JSON string, so it can be compared
                                // exactly with the stored copies below.
                                set.AppPlugMarkers[j].RawData = jsonStr;

                                RecentScansContainer.RecentScansAppPlugMarker recentScansMarker = recentScansContainer.getByID(set.AppPlugMarkers[j].AppPlugMarkerID);
                                // A recent scan counts as outdated only when its stored JSON
                                // differs from the new JSON and it has no pending update with that
                                // same JSON, so reloading identical data changes nothing.
                                if (recentScansMarker != null && !jsonStr.equals(recentScansMarker.RawData)) {
                                    if (recentScansMarker.UpdatedMarker == null || !jsonStr.equals(recentScansMarker.UpdatedMarker.RawData)) {
                                        Log.d(TAG, "Found outdated marker RecentScansContainer markerIdKey=" + recentScansMarker.MarkerID);
                                        final ActionSet actionSetByOrder = set.AppPlugMarkers[j].getActionSetByOrder(0);
                                        if (actionSetByOrder != null) {
                                            // An interactive ad keeps its recent entry and gets
                                            // the new marker attached as its update; any other
                                            // action set type removes the entry. A marker with no
                                            // action set at order 0 leaves the entry alone.
                                            if (Enums$ActionSetType.get(actionSetByOrder.ActionSetType) == Enums$ActionSetType.InteractiveAd) {
                                                recentScansMarker.UpdatedMarker = set.AppPlugMarkers[j];
                                            } else {
                                                recentScansContainer.remove(recentScansMarker);
                                            }

                                            saveRecentScansContainer = true;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error parsing AppMarkersSet[" + i + "]", e);
                            // One bad marker empties its whole set, but the set is still stored
                            // under its key.
                            set.AppPlugMarkers = new AppPlugMarker[0];
                        }

                        data.AppMarkersSet.put(jsonName.substring("marker".length()), set);
                    }
                } catch (Exception e) {
                    // A failure outside the inner block skips only this key; the other marker sets
                    // are still read.
                    Log.e(TAG, "Error loading only new data (for loop)", e);
                }
            }

            // The container is saved at most once, after all sets are read, and only when an entry
            // was updated or removed.
            if (saveRecentScansContainer)
                recentScansContainer.save();
        }

        return data;
    }

    private synchronized void setState(State state) {
        mState = state;
    }

    public void checkServerForDataUpdate(boolean force) {
        if (!mServerDataUpdateEnabled) {
            Log.d(TAG, "checkServerForDataUpdate ignored since mServerDataUpdateEnabled == false");
            return;
        }

        // While the state is anything but Idle, a second update is refused; getState is
        // synchronized, so this check sees the latest state.
        if (getState() != State.Idle) {
            Log.d(TAG, "checkServerForDataUpdate ignored since it already running");
            return;
        }

        // Check version
        SettingsHelper settings = SettingsHelper.getInstance();
        SharedPreferences savedPreferences = settings.context.getSharedPreferences("SavedPrefsInfo", PreferenceActivity.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the first check always passes the interval test.
        long lastCheckVersionTime = savedPreferences.getLong("CMS_VERSION_CHECK", 0);
        long now = Calendar.getInstance().getTimeInMillis();
        // The interval is in minutes: 30 becomes 1,800,000 ms, so a check 10 minutes after the
        // last one is skipped unless force is true.
        long checkVersionInterval = settings.getVersionCheckInterval() * 60 * 1000;
        if (!force && (now - lastCheckVersionTime < checkVersionInterval)) {
            Log.d(TAG, "checkServerForDataUpdate ignored since it recently run");
            return;
        }

        Log.d(TAG, "checkServerForDataUpdate started");

        init();
    }

    public void clear() {
        synchronized (mMissingImagesLoader) {

        }
        // All cached app data is dropped before the image loader calls and the save.
        mData.clear();
        ImageLoader.i().b();
        ImageLoader.i().c();
        save();
    }

    @Override
    public void copy(DataManager other) {
        if (other == null)
            return;

        // The other manager's map is shared, not copied.
        mData = other.mData;
    }

    /**
     * Calls client.fetch synchronously and reads result.body as soon as it returns; any failure is
     * passed to raiseError and logged, and the method then returns whatever set was built, which
     * is null if none was.
     */
    public MarkerSet fetchMarkerFromServer(String markerIDKey) {

        MarkerSet markerSet = null;

        network.NetworkClient client = network.NetworkClient.INSTANCE;

        network.NetworkResult result = new network.NetworkResult();

        try {

            String appID = mSettingsHelper.getAppId();
            if ((appID == null) || (appID.length() == 0)) {
                throw new Exception("Fetching data skipped.  AppID =  " + appID);
            }

            // A missing token reads as an empty string, which leaves AppToken out of the query.
            String Token = mSettingsHelper.context.getSharedPreferences("Persistent_preferences", PreferenceActivity.MODE_PRIVATE).getString("Application_Token", "");
            String url;

            if (mSettingsHelper.getConfig().isS3()) {
                SettingsHelper settings = network.ServerConfig.settingsHelper;
                // With token "T" and key "7", the path becomes "T/marker7/markerContent.json" on
                // the content host.
                url = String.format("https://content.vendor.example/%1$s/marker%2$s/markerContent.json", Token, markerIDKey);
            } else {
                StringBuilder urlBuilder = new StringBuilder("https://content.vendor.example/%1$s/marker%2$s/markerContent.json");

                SettingsHelper settings = network.ServerConfig.settingsHelper;
                // The app id is appended, then "?MarkerID=" with the key, then "&AppToken=" only
                // when a token exists.
                urlBuilder.append(appID).append("?");
                urlBuilder.append("MarkerID=").append(markerIDKey);
                if (Token != null && Token.length() > 0) {
                    urlBuilder.append("&AppToken=").append(Token);
                }
                url = urlBuilder.toString();
            }

            client.fetch(result, url);

            //Invalid Application Token
            if (result.body != null && result.body.equalsIgnoreCase("{\"error\":\"Invalid Application Token\"}")) {
                // The server reports a bad token as exactly this JSON body; throwing here sends it
                // to the catch, which raises the network error.
                throw new Exception("Invalid Application Token: " + (((Token == null) || (Token.length() == 0)) ? "null" : Token));
            }

            // Round-tripping through JSONObject also throws early on a body that is not a JSON
            // object.
            String rawData = new JSONObject(result.body).toString();

            AppPlugMarker appPlugMarker = getGson().fromJson(result.body, AppPlugMarker.class);
            appPlugMarker.RawData = rawData;

            // A marker without a MarkerID produces no set, so the method returns null and the
            // parsed marker is dropped.
            if (appPlugMarker.MarkerID != null && appPlugMarker.MarkerID.length() > 0) {
                markerSet = new MarkerSet();
                markerSet.AppPlugMarkers = new AppPlugMarker[1];
                markerSet.AppPlugMarkers[0] = appPlugMarker;
            }

            // In offline mode the fetched set is also written into the cached app data, but only
            // when that data is already loaded and the marker is not one isBrilanexMeMarker flags.
            if (mSettingsHelper.getConfig().isOffline()) {
                if (!appPlugMarker.isBrilanexMeMarker()) {
                    ApplicationData appData = mData.get(appID);
                    if ((appData != null) && (markerSet != null)) {
                        appData.AppMarkersSet.put(markerIDKey, markerSet);
                    }
                }
            }

        } catch (Exception e) {
            Brilanex.getInstance().raiseError(res.Strings.network_communication_error, false);
            Log.e(TAG, "Error fetchMarkerFromServer(" + markerIDKey + ") ", e);
        }
        return markerSet;
    }

    public File findInCache(String uri) {
        ImageLoader imageLoader = ImageLoader.i();
        return cache.CacheFiles.find(uri, imageLoader.h());
    }

    public void getAppPlugMarker(String appPlugMarkerIdKey, final String markerIdKey, final ResultCallback2 callback) {
        // Goes through the singleton and wraps the callback, together with markerIdKey, in
        // AppPlugMarkerCallback, which receives the marker found under appPlugMarkerIdKey.
        DataManager.getInstance().getMarker(appPlugMarkerIdKey, new AppPlugMarkerCallback(markerIdKey, callback));
    }

    public void getMarker(final String markerIdKey, final ResultCallback2 callback) {
        // Applies the same online/offline switch as getAppData, but to a single marker.
        if (!mSettingsHelper.getConfig().isOffline()) {
            getMarkerOnline(markerIdKey, callback);
        } else {
            getMarkerOffline(markerIdKey, callback);
        }
    }

    public void getMarkersList(final ResultCallback2 callback) {

        String appId = mSettingsHelper.getAppId();
        if (appId == null || appId.length() == 0) {
            callback.onResult(null, new Error("Illegal app id " + appId + ". Please check settings"));
            return;
        }

        // The list is taken from the app's full data by MarkersListCallback.
        getAppData(appId, new MarkersListCallback(callback));
    }

    public synchronized State getState() {
        return mState;
    }

    public void getiAdImageMarkers(final ResultCallback2 callback) {

        String appId = mSettingsHelper.getAppId();
        if (appId == null || appId.length() == 0) {
            callback.onResult(null, new Error("Illegal app id " + appId + ". Please check settings"));
            return;
        }

        getAppData(appId, new ImageMarkersCallback(callback));
    }

    public void init() {
    }

    /**
     * Checks whether a file is cached or not.
     *
     * @param uri uri to look up in the image disk cache
     * @return <code>true</code> if file is cached, <code>false</code> otherwise
     */
    public boolean isCached(String uri) {
        // Any non-null file from findInCache counts as cached.
        return findInCache(uri) != null;
    }

    public boolean isEmpty() {
        return (mData.size() == 0);
    }

    public void loadMissingImages(MissingImagesListener missingImageLoader, ResultCallback2 callback) {
        // The task runs on its own thread with this manager and the callback.
        Thread thread = new Thread(new MissingImagesTask(this, callback));
        thread.start();
    }

    public void replaceAppPlugMarker(String oldAppPlugMarkerIdKey, String newAppPlugMarkerIdKey, final AppPlugMarker appPlugMarker, final ResultCallback2 callback) {
        // Loads the marker under the old key first; ReplaceAppPlugMarkerCallback then receives it
        // together with the new key and the replacement marker.
        DataManager.getInstance().getMarker(oldAppPlugMarkerIdKey, new ReplaceAppPlugMarkerCallback(newAppPlugMarkerIdKey, appPlugMarker, callback));
    }

    public void sendDataUpdateStatus(String updateStatus) {
        SharedPreferences preferences = SettingsHelper.getInstance().context.getSharedPreferences("Brilanex_preferences", PreferenceActivity.MODE_PRIVATE);
        boolean loadingStatus = preferences.getBoolean("CMS_Load_Status", false);
        // The event is posted only when "CMS_Load_Status" is true in "Brilanex_preferences", and
        // that flag defaults to false.
        if (loadingStatus) {
            events.EventDispatcher.getDefault().post(new MessageEvents.CmsDataLoadStatusListener(updateStatus));
        }
    }

    public void setServerDataUpdateEnabled(boolean enabled) {
        mServerDataUpdateEnabled = enabled;
    }
}
