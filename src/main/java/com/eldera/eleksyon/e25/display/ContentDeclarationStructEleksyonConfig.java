/*
 * Holds election display configuration parsed from JSON by two independent factories. The first
 * reads settings such as mode, disclaimers, result buckets and result URLs into string fields; the
 * second reads three mapping arrays. An object built by one factory leaves the other factory's
 * fields at their defaults: empty strings or null arrays. Nearly every key is guarded by has(), so
 * an absent key keeps the empty default rather than throwing.
 */
package com.eldera.eleksyon.e25.display;

import java.io.Serializable;
import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentDeclarationStructEleksyonConfig implements Serializable {

    public String eleksyon_mode = "";
    /**
     * The three mapping arrays are set only by createNationalMappingFromJsonObject and stay null
     * when their key is absent.
     */
    public JSONArray mapping_presidents;
    public JSONArray mapping_vice_presidents;
    public JSONArray mapping_senators;
    public String election_is_started = "";
    public String disclaimer = "";
    public String disclaimer_source = "";
    public String total_registered_voters = "";
    public String total_election_returns = "";

    public String election_favorites_max = "";
    public String special_char = "";
    public String what_is_partylist = "";

    /**
     * Bucket values are copied as strings with no check; a missing key leaves the field empty.
     */
    public String election_result_bucket1 = "";
    public String election_result_bucket2 = "";
    public String election_result_bucket3 = "";
    public String election_result_bucket4 = "";

    public String president_url = "";
    public String vice_url = "";
    public String senate_url = "";
    public String partylist_url = "";

    public String disclaimer_local = "";
    public String disclaimer_source_local = "";


    //support variables
    public String senator_mapping = "";
    /**
     * senator_mapping and national_mapping are read as plain strings by
     * createConfigFromJsonObject, unlike the mapping_ arrays filled by the other factory.
     */
    public String national_mapping = "";


    public String web_url = "";

    /**
     * Top-level keys never cause a throw here, because each read is first checked with has(). The
     * only unguarded reads are inside election_result_urls.
     */
    public static ContentDeclarationStructEleksyonConfig createConfigFromJsonObject(JSONObject jsonObject) throws JSONException, ParseException {
        ContentDeclarationStructEleksyonConfig contentDeclarationStruct = new ContentDeclarationStructEleksyonConfig();

        if(jsonObject.has("eleksyon_mode")) {
            contentDeclarationStruct.eleksyon_mode = jsonObject.getString("eleksyon_mode");
        }

        if(jsonObject.has("senator_mapping")) {
            contentDeclarationStruct.senator_mapping = jsonObject.getString("senator_mapping");
        }

        if(jsonObject.has("national_mapping")) {
            contentDeclarationStruct.national_mapping = jsonObject.getString("national_mapping");
        }

        if (jsonObject.has("election_result_bucket1")) {
            contentDeclarationStruct.election_result_bucket1 = jsonObject.getString("election_result_bucket1");
        }

        if (jsonObject.has("election_result_bucket2")) {
            contentDeclarationStruct.election_result_bucket2 = jsonObject.getString("election_result_bucket2");
        }

        if (jsonObject.has("election_result_bucket3")) {
            contentDeclarationStruct.election_result_bucket3 = jsonObject.getString("election_result_bucket3");
        }

        if (jsonObject.has("election_result_bucket4")) {
            contentDeclarationStruct.election_result_bucket4 = jsonObject.getString("election_result_bucket4");
        }

        // election_result_urls is a nested object whose entries fill president_url, vice_url,
        // senate_url and partylist_url.
        if(jsonObject.has("election_result_urls")) {
            JSONObject urlBucket = jsonObject.getJSONObject("election_result_urls");

            if (urlBucket.has("presidential")) {
                contentDeclarationStruct.president_url = urlBucket.getString("presidential");
            }

            if (urlBucket.has("vice_presidential")) {
                contentDeclarationStruct.vice_url = urlBucket.getString("vice_presidential");
            }

            // senatorial and partylist are read without a has() check. An election_result_urls
            // object lacking either throws JSONException, and no config is returned. presidential
            // and vice_presidential, by contrast, may be absent.
            contentDeclarationStruct.senate_url = urlBucket.getString("senatorial");
            contentDeclarationStruct.partylist_url = urlBucket.getString("partylist");
        }

        // election_is_started is kept as a string, not parsed to a boolean, so callers compare its
        // text.
        if (jsonObject.has("election_is_started")) {
            contentDeclarationStruct.election_is_started = jsonObject.getString("election_is_started");
        }

        if (jsonObject.has("disclaimer")) {
            contentDeclarationStruct.disclaimer = jsonObject.getString("disclaimer");
        }

        if (jsonObject.has("disclaimer_source")) {
            contentDeclarationStruct.disclaimer_source = jsonObject.getString("disclaimer_source");
        }

        if (jsonObject.has("disclaimer_local")) {
            contentDeclarationStruct.disclaimer_local = jsonObject.getString("disclaimer_local");
        }

        if (jsonObject.has("disclaimer_source_local")) {
            contentDeclarationStruct.disclaimer_source_local = jsonObject.getString("disclaimer_source_local");
        }

        if (jsonObject.has("total_registered_voters")) {
            contentDeclarationStruct.total_registered_voters = jsonObject.getString("total_registered_voters");
        }

        if (jsonObject.has("special_char")) {
            contentDeclarationStruct.special_char = jsonObject.getString("special_char");
        }

        if (jsonObject.has("election_favorites_max")) {
            contentDeclarationStruct.election_favorites_max = jsonObject.getString("election_favorites_max");
        }

        if (jsonObject.has("total_election_returns")) {
            contentDeclarationStruct.total_election_returns = jsonObject.getString("total_election_returns");
        }

        if (jsonObject.has("what_is_partylist")) {
            contentDeclarationStruct.what_is_partylist = jsonObject.getString("what_is_partylist");
        }

        if (jsonObject.has("web_url")) {
            contentDeclarationStruct.web_url = jsonObject.getString("web_url");
        }


        return contentDeclarationStruct;
    }

    /**
     * Each of presidents, vice_presidents and senators is optional; an input with none of them
     * yields an object whose three arrays are null and whose string fields are all empty.
     */
    public static ContentDeclarationStructEleksyonConfig createNationalMappingFromJsonObject(JSONObject jsonObject) throws JSONException {
        ContentDeclarationStructEleksyonConfig contentDeclarationStruct = new ContentDeclarationStructEleksyonConfig();

        if(jsonObject.has("presidents")) {
            contentDeclarationStruct.mapping_presidents = jsonObject.getJSONArray("presidents");
        }

        if(jsonObject.has("vice_presidents")) {
            contentDeclarationStruct.mapping_vice_presidents = jsonObject.getJSONArray("vice_presidents");
        }

        if(jsonObject.has("senators")) {
            contentDeclarationStruct.mapping_senators = jsonObject.getJSONArray("senators");
        }


        return contentDeclarationStruct;
    }

}
