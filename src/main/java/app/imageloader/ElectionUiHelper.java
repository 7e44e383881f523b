/*
 * Static helpers for the election screens that wire a footer of tab labels, format vote counts,
 * build a disclaimer popup and fetch two remote JSON configs. Each footer tab first broadcasts its
 * own screen action and then shows a new result fragment. Vote counts get thousands separators,
 * and config text or disclaimer templates are filled and shown in the vote summary and popup. The
 * two config fetches go through the request queue from ImageManager and store their results in
 * AppPreferences. State that outlives a call lives only in AppPreferences (disclaimer checkbox,
 * web URL, mode) and in the config held by EndpointResolver.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import app.candidate.ElectionConfig;
import app.config.EndpointResolver;
import app.config.MetadataOutput;
import app.election.ui.CandidateListFragment;
import app.election.ui.ElectionSectionFragment;
import app.election.ui.NationalResultsFragment;
import app.election.ui.NoInternetFragment;
import app.election.ui.PartyListResultFragment;
import app.election.ui.SenatorialResultFragment;
import com.android.volley.Request;
import ul.ResponseListener;
import vl.JsonRequest;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.election2025.search.fragments.FavoriteTrackerFragment;
import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment;
import com.eldera.eleksyon.utilities.AppPreferences;
import com.eldera.eleksyon.utilities.Utility;

import com.android.volley.VolleyError;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

/**
 * No fields are kept, so each result depends only on the arguments, AppPreferences and the
 * EndpointResolver config.
 */
public class ElectionUiHelper {

    /**
     * With a null fragment the footer widget is hidden and no listener is set. Otherwise all nine
     * tabs get the bold font and a click handler. Each listener captures the context read here, so
     * the fragment must be attached when this runs.
     */
    public static void setupFooterTabs(final Fragment fragment, View view) {
        if (fragment == null) {
            view.findViewById(R.id.eleksyon_footer_widget).setVisibility(View.GONE);
            return;
        }

        final Context context = fragment.getContext();

        // getContext returns null for a detached fragment, so requireNonNull throws
        // NullPointerException here before any view is touched.
        Typeface fontBold = Typeface.createFromAsset(Objects.requireNonNull(context).getAssets(), "fonts/inter_bold.ttf");
        TextView footerPresident = view.findViewById(R.id.footer_president);
        TextView footerVice = view.findViewById(R.id.footer_vice);
        TextView footerSenate = view.findViewById(R.id.footer_senate);
        TextView footerParty = view.findViewById(R.id.footer_party);
        TextView footerProvince = view.findViewById(R.id.footer_province);
        TextView footerCity = view.findViewById(R.id.footer_city);
        TextView footerBarangay = view.findViewById(R.id.footer_barangay);
        TextView footerFavorites = view.findViewById(R.id.footer_favorites);
        TextView footerCandidates = view.findViewById(R.id.footer_candidates);

        footerPresident.setTypeface(fontBold);
        footerVice.setTypeface(fontBold);
        footerSenate.setTypeface(fontBold);
        footerParty.setTypeface(fontBold);
        footerProvince.setTypeface(fontBold);
        footerCity.setTypeface(fontBold);
        footerBarangay.setTypeface(fontBold);
        footerFavorites.setTypeface(fontBold);
        footerCandidates.setTypeface(fontBold);

        // The president and vice tabs both build NationalResultsFragment and differ only in the
        // isVice argument, false here and true in the vice tab below.
        footerPresident.setOnClickListener(v -> {
            Fragment fragment2 = new NationalResultsFragment();
            Bundle args = new Bundle();
            args.putBoolean("isVice", false);
            fragment2.setArguments(args);
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.president");
            context.sendBroadcast(intent);
            // The new fragment is shown only when the host is an ElectionSectionFragment; for any
            // other host the click only sends the broadcast.
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerVice.setOnClickListener(v -> {
            Fragment fragment2 = new NationalResultsFragment();
            Bundle args = new Bundle();
            args.putBoolean("isVice", true);
            fragment2.setArguments(args);
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.vice");
            context.sendBroadcast(intent);
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerSenate.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.senate");
            context.sendBroadcast(intent);
            Fragment fragment2 = new SenatorialResultFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerParty.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.party");
            context.sendBroadcast(intent);
            // Unlike the other tabs, this one replaces the fragment directly whatever the host is.
            replaceFragment(new PartyListResultFragment(), fragment.getChildFragmentManager());
        });

        // The province, city and barangay tabs all open a LocalResultHomeFragment with no
        // arguments, so only their broadcast actions differ.
        footerProvince.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.province");
            context.sendBroadcast(intent);
            Fragment fragment2 = new LocalResultHomeFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerCity.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.city");
            context.sendBroadcast(intent);
            Fragment fragment2 = new LocalResultHomeFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerBarangay.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.barangay");
            context.sendBroadcast(intent);
            Fragment fragment2 = new LocalResultHomeFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerFavorites.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.favorites");
            context.sendBroadcast(intent);

            Fragment fragment2 = new FavoriteTrackerFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });

        footerCandidates.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.screen.candidates");
            context.sendBroadcast(intent);
            Fragment fragment2 = new CandidateListFragment();
            if (fragment instanceof ElectionSectionFragment) {
                ((ElectionSectionFragment) fragment).showFragment(fragment2);
            }
        });
    }

    /**
     * Fills the vote-summary views. Vote counts are formatted with thousands separators, and the
     * disclaimer and source come from the EndpointResolver config when one is loaded. A null count
     * throws NullPointerException on length(), and a non-numeric one throws NumberFormatException
     * from parseDouble.
     */
    public static void bindVotesInfo(Context context, View view, String votesIn, String registeredVoters, String asOf) {
        TextView votesInNo = view.findViewById(R.id.votes_in_number);
        TextView votesInVotes = view.findViewById(R.id.votes_in_votes);
        TextView votesInOutOf = view.findViewById(R.id.votes_in_text);
        TextView votesInAsOf = view.findViewById(R.id.votes_in_as_of);
        TextView votesInSource = view.findViewById(R.id.votes_in_source);

        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        Typeface fontExBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_extrabold.ttf");
        Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");

        votesInVotes.setTypeface(fontBold);
        votesInOutOf.setTypeface(fontMedium);
        votesInAsOf.setTypeface(fontMedium);
        votesInNo.setTypeface(fontExBold);

        // An empty votesIn leaves the number view as it was. Otherwise "1234567" shows as
        // "1,234,567", and a fraction is rounded away, so "12.6" shows as "13".
        if (votesIn.length() > 0) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            double votes = Double.parseDouble(votesIn);
            votesInNo.setText(formatter.format(votes));
        }

        // The as-of and source views are only written inside this branch, so an empty
        // registeredVoters leaves them unchanged too.
        if (registeredVoters.length() > 0) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            double votes = Double.parseDouble(registeredVoters);
            String writeFormat = "out of <b>" + formatter.format(votes) + "</b> registered ";
            votesInOutOf.setText(Html.fromHtml(writeFormat, Html.FROM_HTML_MODE_LEGACY));

            // With a config, the as-of text is uppercased, bolded and appended right after the
            // disclaimer with no separator. Without one, only the plain "as of" line is set and
            // the source view is not written.
            ElectionConfig config = EndpointResolver.INSTANCE.getConfig();
            if (config != null) {
                String disclaimer = config.getDisclaimerVotesInLocal();
                // Html.fromHtml collapses raw newlines, so they become <br> to keep the config's
                // line breaks.
                disclaimer = disclaimer.replace("\n", "<br>");
                String source = config.getDisclaimerSourceVotesInLocal();
                source = "Source: <b>" + source + "</b>";
                String as_of_text = "<b>" + asOf.toUpperCase() + "</b>";
                disclaimer += as_of_text;
                votesInAsOf.setText(Html.fromHtml(disclaimer, Html.FROM_HTML_MODE_LEGACY));
                votesInSource.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            } else {
                votesInAsOf.setText(Html.fromHtml("as of <b>" + asOf + "</b>", Html.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    /**
     * Formats with the same "#,###" pattern as bindVotesInfo, so "1500" gives "1,500". An empty
     * string comes back unchanged, and a non-numeric one throws NumberFormatException.
     */
    public static String formatNumber(String number) {
        if (number.length() > 0) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            double votes = Double.parseDouble(number);
            return formatter.format(votes);
        }
        return number;
    }

    /**
     * Saves the checkbox state under the same preference key that createDisclaimerPopup reads, so
     * the next popup opens with the box as it was left. The popup is dismissed only after the
     * value is stored.
     */
    public static void onDisclaimerDismiss(PopupWindow popupWindow, CheckBox checkBox, Context context) {
        if (checkBox.isChecked()) {
            AppPreferences.instance.putBoolean("eleksyon_disclaimer_is_checked", context, true);
        } else {
            AppPreferences.instance.putBoolean("eleksyon_disclaimer_is_checked", context, false);
        }

        popupWindow.dismiss();
    }

    /**
     * Called from createDisclaimerPopup after showAtLocation, once the popup's root view is
     * attached to a window whose layout params updateViewLayout can change.
     */
    public static void applyDimBackground(PopupWindow mPopupWindow) {
        // Get the root view and layout parameters to add dim.
        View container = mPopupWindow.getContentView().getRootView();
        WindowManager wm = (WindowManager) mPopupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Set the behavior to dim every view that is under the popup window.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The dim scale runs from 0 (no dimming) to 1 (fully dark), so 0.3 darkens what lies
        // behind by 30%.
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Inflates the disclaimer layout, fills the template placeholders and presets the checkbox
     * from AppPreferences. It then shows the popup full screen over the activity's decor view,
     * dims the background and wires the close label. The context must be an Activity, or the cast
     * in showAtLocation throws ClassCastException. The returned popup is already showing.
     */
    public static PopupWindow createDisclaimerPopup(Context context, boolean isLocalResult, String disclaimer,
                                                    String source, String asOf, String votesIn,
                                                    String erp1, String erp2,
                                                    String tvp1, String trv1,
                                                    String location) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(R.layout.e22_eleksyon_disclaimer_popup_layout, null);

        TextView closeDisclaimer = popupView.findViewById(R.id.eleksyon_close_disclaimer);
        CheckBox checkboxDisclaimer = popupView.findViewById(R.id.eleksyon_disclaimer_checkbox);
        TextView disclaimerText = popupView.findViewById(R.id.eleksyon_disclaimer_text);
        TextView disclaimerSource = popupView.findViewById(R.id.eleksyon_disclaimer_source);

        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");

        closeDisclaimer.setTypeface(fontMedium);
        disclaimerText.setTypeface(fontMedium);
        disclaimerSource.setTypeface(fontBold);
        checkboxDisclaimer.setTypeface(fontBold);

        // erp1 and erp2 must be numeric, or NumberFormatException is thrown before anything is
        // shown. The percent uses "#.##", so 450 and 1200 give 37.5 and "37.5", and a third gives
        // "33.33". A zero erp2 is a float division and gives infinity or NaN rather than an
        // exception.
        float erp1F = Float.parseFloat(erp1);
        float erp2F = Float.parseFloat(erp2);

        // Returns a String object to print format
        String strPrcnt = new DecimalFormat("#.##").format((erp1F / erp2F) * 100);

        // The two branches differ only in the date pattern they accept for asOf and in whether
        // [loc] is replaced.
        if (isLocalResult) {
            try {
                // Local times come as month abbreviation, day, year and a 12-hour time with an
                // am/pm marker, and are reordered so the time comes first. If parsing fails, asOf
                // is kept exactly as given.
                SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy h:mm a");
                Date date = format.parse(asOf);
                format = new SimpleDateFormat("h:mm a, MMM d, yyyy");
                asOf = format.format(date);
            } catch (Exception e1) {
                //do nothing
            }

            // Uppercases a lowercase am or pm marker, which covers an asOf string that failed to
            // parse and was kept as given.
            asOf = asOf.replace("pm", "PM").replace("am", "AM");

            // String.replace swaps every occurrence of each token, and the four counts go through
            // formatNumber, so an erp1 of "1500" appears as "1,500".
            disclaimer = disclaimer.replace("[as_of]", asOf)
                    .replace("[percent]", strPrcnt + "%")
                    .replace("[loc]", location)
                    .replace("[erp1]", formatNumber(erp1))
                    .replace("[erp2]", formatNumber(erp2))
                    .replace("[tvp]", formatNumber(tvp1))
                    .replace("[trv]", formatNumber(trv1));
            // The filled template is set as plain text, not HTML as in bindVotesInfo, so tags in
            // it show literally.
            disclaimerText.setText(disclaimer);
            disclaimerSource.setText(source);
        } else {

            try {
                // National times use a 24-hour clock with seconds, so a time of 14:05:30 ends up
                // as "2:05 PM" ahead of the date.
                SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy H:mm:ss");
                Date date = format.parse(asOf);
                format = new SimpleDateFormat("h:mm a, MMM d, yyyy");
                asOf = format.format(date);
            } catch (Exception e1) {
                //do nothing
            }

            asOf = asOf.replace("pm", "PM").replace("am", "AM");

            // No [loc] replacement is done here, so a [loc] token in a national template stays in
            // the text.
            disclaimer = disclaimer.replace("[as_of]", asOf)
                    .replace("[percent]", strPrcnt + "%")
                    .replace("[erp1]", formatNumber(erp1))
                    .replace("[erp2]", formatNumber(erp2))
                    .replace("[tvp]", formatNumber(tvp1))
                    .replace("[trv]", formatNumber(trv1));

            disclaimerText.setText(disclaimer);
            disclaimerSource.setText(source);
        }

        boolean isDisclaimerhecked;
        // Reads the value that onDisclaimerDismiss last stored, so the checkbox reflects the
        // previous close.
        isDisclaimerhecked = AppPreferences.instance.getBoolean("eleksyon_disclaimer_is_checked", context);
        if (isDisclaimerhecked) {
            checkboxDisclaimer.setChecked(true);
        } else {
            checkboxDisclaimer.setChecked(false);
        }

        // create the popup window
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );

        // show the popup window
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //Apply dim background
        applyDimBackground(popupWindow);

        // The lambda below reaches the checkbox through this local.
        CheckBox finalCheckboxDisclaimer = checkboxDisclaimer;
        // Only the close label routes through onDisclaimerDismiss, the one path here that saves
        // the checkbox before dismissing.
        closeDisclaimer.setOnClickListener(v -> onDisclaimerDismiss(popupWindow, finalCheckboxDisclaimer, context));

        return popupWindow;
    }

    /**
     * Keeps the segment after the last '#' (municipal) or '/' and URL-decodes it as UTF-8, so
     * "region/San+Jose%2C+North" gives "San Jose, North". A name with no delimiter is decoded
     * whole, and an empty name gives "". If decoding throws, for example on a malformed % escape,
     * only '+', %2C, %28 and %29 are replaced by hand. A name made only of delimiters splits to an
     * empty array, and the fallback's index then throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeName(String name, boolean isMunicipal) {
        if (isMunicipal) {
            String[] split = name.split("#");
            try {
                return URLDecoder.decode(split[split.length - 1], "UTF-8");
            } catch (Exception e) {
                return split[split.length - 1].replace("+", " ")
                        .replace("%2C", ",")
                        .replace("%28", "(")
                        .replace("%29", ")");
            }

        } else {
            String[] split = name.split("/");
            try {
                return URLDecoder.decode(split[split.length - 1], "UTF-8");
            } catch (Exception e) {
                return split[split.length - 1].replace("+", " ")
                        .replace("%2C", ",")
                        .replace("%28", "(")
                        .replace("%29", ")");
            }
        }
    }

    /**
     * true selects the special config that fetchMode reads, and false the default config that
     * fetchElectionUrl reads. A null Boolean throws NullPointerException on unboxing.
     */
    public static String getConfigUrl(Boolean isSpecial) {
        if (isSpecial) {
            return getSpecialConfigUrl();
        } else {
            return getDefaultConfigUrl();
        }
    }

    public static String getBaseUrl() {
        return "https://data.mediahub.example";
    }

    public static String getDefaultConfigUrl() {
        return "https://data.contenthub.example/site_contents/akmqqelYh56qmO.json.gz";
    }

    public static String getSpecialConfigUrl() {
        return "https://data.contenthub.example/site_contents/specialconfig.json.gz";
    }

    /**
     * Returns true when any network reported as WIFI or MOBILE is connected. Other network types
     * are not counted, and a null context or a missing ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            boolean wifiConnected = false;
            boolean mobileConnected = false;

            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo networkInfo: allNetworkInfo) {
                    if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                        if (networkInfo.isConnected()) {
                            wifiConnected = true;
                        }
                    }
                    if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                        if (networkInfo.isConnected()) {
                            mobileConnected = true;
                        }
                    }
                }
            }

            // Checking Wi-Fi first does not change the result, which equals wifiConnected ||
            // mobileConnected.
            if (wifiConnected) {
                return true;
            }
            return mobileConnected;
        }
        return false;
    }

    /**
     * Copies the objects into a list and sorts by vote_count high to low, breaking ties by name
     * with case-sensitive String.compareTo. The result is a new array and jsonArr is left as it
     * was. For example, {A,5}, {B,9} and {C,5} come out as B, A, C. A non-object element makes
     * getJSONObject throw JSONException.
     */
    public static JSONArray sortByVotes(JSONArray jsonArr) throws JSONException {
        JSONArray sortedJsonArray = new JSONArray();

        List<JSONObject> jsonValues = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); i++) {
            jsonValues.add(jsonArr.getJSONObject(i));
        }

        Collections.sort(jsonValues, new Comparator<JSONObject>() {
            private static final String KEY_NAME = "vote_count";

            @Override
            public int compare(JSONObject a, JSONObject b) {
                // When either object lacks an int vote_count, or a tie lacks names, the exception
                // is swallowed and the pair compares as equal. Collections.sort is stable, so such
                // pairs keep their input order.
                int res = 0;

                try {
                    int        voteA = a.getInt(KEY_NAME);
                    int        voteB = b.getInt(KEY_NAME);

                    // The arguments are swapped so that larger counts sort first.
                    res = Integer.compare(voteB, voteA);
                    if (res == 0) {
                        String valA = a.getString("name");
                        String valB = b.getString("name");
                        res = valA.compareTo(valB);
                    }
                } catch (Exception ignored) {
                }

                return res;
            }
        });

        // The list holds exactly jsonArr.length() objects, so the same bound walks it in sorted
        // order.
        for (int i = 0; i < jsonArr.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }
        return sortedJsonArray;
    }

    /**
     * GETs the default config and stores its web URL under "election_web_url". The callbacks run
     * later, after the request is queued on the queue from ImageManager. Network errors are
     * ignored, and a parse or store failure is only shown, as a toast and a log entry, in preview
     * mode.
     */
    public static void fetchElectionUrl(final Context context) {
        JsonRequest request = new JsonRequest(Request.Method.GET, ElectionUiHelper.getConfigUrl(false), new ResponseListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //Do nothing
            }

            @Override
            public void onResponse(JSONObject response){
                try {
                    // This parse uses app.election.ui.ElectionConfig, not the imported
                    // app.candidate.ElectionConfig that bindVotesInfo gets from EndpointResolver.
                    app.election.ui.ElectionConfig config = app.election.ui.ElectionConfig.fromSettingsJson(response);
                    AppPreferences.instance.putString("election_web_url", context, config.webUrl);
                } catch (Exception e) {
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), e.getMessage(), e);
                    }
                }
            }
        });

        // Adding request to request queue
        ImageManager.getInstance(context).submit(request);
    }

    /**
     * GETs the special config, stores its mode under "eleksyon_mode" and then passes the mode to
     * output.onMode. A network error and a parse or store failure both reach output.onError.
     */
    public static void fetchMode(final Context context, final MetadataOutput output) {
        JsonRequest request = new JsonRequest(Request.Method.GET, ElectionUiHelper.getConfigUrl(true), new ResponseListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                output.onError(error);
            }

            @Override
            public void onResponse(JSONObject response){
                try {
                    app.election.ui.ElectionConfig config = app.election.ui.ElectionConfig.fromSettingsJson(response);
                    // The mode is saved before onMode runs, so a listener can already read it from
                    // AppPreferences.
                    AppPreferences.instance.putString("eleksyon_mode", context, config.eleksyonMode);
                    output.onMode(config.eleksyonMode);

                } catch (Exception e) {
                    if (Utility.instance.isPreviewMode()) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(getClass().getName(), e.getMessage(), e);
                    }
                    output.onError(e);
                }
            }
        });

        // Adding request to request queue
        ImageManager.getInstance(context).submit(request);
    }

    /**
     * Shows the no-internet screen in the election container, passing fragmentView and isVice to
     * it as arguments. The context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void showFragment(Context context, String fragmentView, boolean isVice) {
        Fragment fragment = new NoInternetFragment();
        Bundle args = new Bundle();
        args.putString("fragmentView", fragmentView);
        args.putBoolean("isVice", isVice);
        // The replace below uses commit(), which throws IllegalStateException once the activity
        // has saved its state, unlike replaceFragment's commitAllowingStateLoss.
        fragment.setArguments(args);

        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.eleksyon_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * nextInt(4) yields 0 to 3 with equal chance, so each of the four bucket fields is picked
     * about a quarter of the time. A null bucket is returned as null.
     */
    public static String pickRandomValue(app.election.ui.ElectionConfig electionConfig) {
        String[] array = new String[4];
        array[0] = electionConfig.resultBucket1;
        array[1] = electionConfig.resultBucket2;
        array[2] = electionConfig.resultBucket3;
        array[3] = electionConfig.resultBucket4;
        Random rm = new Random();
        int rand = rm.nextInt(4);
        return array[rand];
    }

    /**
     * Replaces whatever is in R.id.eleksyon_container within the given manager, with a fade.
     * commitAllowingStateLoss does not throw after state is saved, but such a change can be lost
     * on restore. The party tab passes the host's child manager, so the container must be inside
     * that fragment's view.
     */
    public static void replaceFragment(Fragment fragment, FragmentManager fragmentManager) {
         fragmentManager.beginTransaction().replace(R.id.eleksyon_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }
}
