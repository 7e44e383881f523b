/*
 * Parses app-wide election settings into flat string fields with fromSettingsJson, and the
 * candidate rosters into JSON arrays with fromPeopleJson. The two factories fill disjoint fields,
 * so each returned object has only its own half populated: strings left "" and arrays left null
 * otherwise. Most keys are optional and checked with has before reading, which keeps the empty
 * default when a key is absent.
 */
package app.election.ui;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectionConfig implements Serializable {
    public String eleksyonMode = "";
    public String isStarted = "";
    public String disclaimer = "";
    public String disclaimerSource = "";

    public String totalRegisteredVoters = "";
    public String totalElectionReturns = "";
    public String favoritesMax = "";

    public String specialChar = "";
    public String partylistInfo = "";

    public String resultBucket1 = "";
    public String resultBucket2 = "";
    public String resultBucket3 = "";
    public String resultBucket4 = "";

    public String presidentialUrl = "";
    public String vicePresidentialUrl = "";
    public String senatorialUrl = "";
    public String partylistUrl = "";

    /**
     * Filled only by fromPeopleJson and left null in a config from fromSettingsJson.
     */
    public JSONArray presidents;
    public JSONArray vicePresidents;
    public JSONArray senators;

    public String disclaimerLocal = "";
    public String disclaimerSourceLocal = "";

    public String senatorMapping = "";
    public String nationalMapping = "";

    public String webUrl = "";

    public static ElectionConfig fromSettingsJson(JSONObject json) throws JSONException, ParseException {
        ElectionConfig config = new ElectionConfig();
        // Each top-level setting is optional; a missing key leaves the field at "". A present key
        // whose value is not a string is converted by getString or makes it throw JSONException.
        if (json.has("eleksyon_mode")) {
            config.eleksyonMode = json.getString("eleksyon_mode");
        }
        if (json.has("senator_mapping")) {
            config.senatorMapping = json.getString("senator_mapping");
        }
        if (json.has("national_mapping")) {
            config.nationalMapping = json.getString("national_mapping");
        }
        if (json.has("election_result_bucket1")) {
            config.resultBucket1 = json.getString("election_result_bucket1");
        }
        if (json.has("election_result_bucket2")) {
            config.resultBucket2 = json.getString("election_result_bucket2");
        }
        if (json.has("election_result_bucket3")) {
            config.resultBucket3 = json.getString("election_result_bucket3");
        }
        if (json.has("election_result_bucket4")) {
            config.resultBucket4 = json.getString("election_result_bucket4");
        }
        // Inside election_result_urls, the presidential and vice-presidential entries are
        // optional, but the senatorial and partylist entries are not.
        if (json.has("election_result_urls")) {
            JSONObject urls = json.getJSONObject("election_result_urls");
            if (urls.has("presidential")) {
                config.presidentialUrl = urls.getString("presidential");
            }
            if (urls.has("vice_presidential")) {
                config.vicePresidentialUrl = urls.getString("vice_presidential");
            }

            // These two keys are read without a has check, so an urls object lacking either one
            // makes the whole parse throw JSONException.
            config.senatorialUrl = urls.getString("senatorial");
            config.partylistUrl = urls.getString("partylist");
        }
        if (json.has("election_is_started")) {
            config.isStarted = json.getString("election_is_started");
        }
        if (json.has("disclaimer")) {
            config.disclaimer = json.getString("disclaimer");
        }
        if (json.has("disclaimer_source")) {
            config.disclaimerSource = json.getString("disclaimer_source");
        }
        if (json.has("disclaimer_local")) {
            config.disclaimerLocal = json.getString("disclaimer_local");
        }
        if (json.has("disclaimer_source_local")) {
            config.disclaimerSourceLocal = json.getString("disclaimer_source_local");
        }
        if (json.has("total_registered_voters")) {
            config.totalRegisteredVoters = json.getString("total_registered_voters");
        }
        if (json.has("special_char")) {
            config.specialChar = json.getString("special_char");
        }
        if (json.has("election_favorites_max")) {
            config.favoritesMax = json.getString("election_favorites_max");
        }
        if (json.has("total_election_returns")) {
            config.totalElectionReturns = json.getString("total_election_returns");
        }
        if (json.has("what_is_partylist")) {
            config.partylistInfo = json.getString("what_is_partylist");
        }

        if (json.has("web_url")) {
            config.webUrl = json.getString("web_url");
        }
        return config;
    }

    /**
     * Reads only the three roster arrays; each is optional and stays null when absent. No string
     * field is touched.
     */
    public static ElectionConfig fromPeopleJson(JSONObject json) throws JSONException {
        ElectionConfig config = new ElectionConfig();
        if (json.has("presidents")) {
            config.presidents = json.getJSONArray("presidents");
        }
        if (json.has("vice_presidents")) {
            config.vicePresidents = json.getJSONArray("vice_presidents");
        }
        if (json.has("senators")) {
            config.senators = json.getJSONArray("senators");
        }
        return config;
    }
}
