/*
 * Holds election data parsed from JSON objects: candidate list entries, candidate profiles and
 * national result summaries. Each kind is built by its own static factory, which fills only its
 * own subset of the public fields and leaves the rest as empty strings. The factories read keys
 * with getString, getJSONObject or getJSONArray, so in most reads a missing key throws
 * JSONException instead of leaving the default. The national result factory also splits
 * slash-separated counts and reformats the timestamp.
 */
package com.eldera.eleksyon.e25.display;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentDeclarationStructEleksyon implements Serializable {

    public String id = "";
    public String fname = "";
    public String lname = "";
    public String profile_thumb = "";
    public String ticket = "";
    public String alias = "";
    public String stub = "";
    public String ticket_name = "";
    public String position = "";
    public String about = "";
    public String mname = "";
    public String location_code = "";
    public String contest = "";
    public String erp1 = "";
    public String erp2 = "";
    public String tvp = "";
    public String trv = "";
    public String result_as_of = "";
    public String votes_in_as_of = "";
    /**
     * Set only by createNationalResultFromJsonObject, and only when the input has a result array;
     * otherwise it stays null.
     */
    public JSONArray candidatesList;

    public static ContentDeclarationStructEleksyon createCandidateListFromJsonObject(JSONObject jsonObject) throws JSONException {
        ContentDeclarationStructEleksyon contentDeclarationStruct = new ContentDeclarationStructEleksyon();
        String imgSrc = "";
        contentDeclarationStruct.id = jsonObject.getString("id");
        contentDeclarationStruct.fname = jsonObject.getString("fname");
        contentDeclarationStruct.lname = jsonObject.getString("lname");
        imgSrc = jsonObject.getString("profile_thumb");
        // Removes every backslash first, so escaped slashes such as \/ become plain / before the
        // prefix rewrite on the next line tries to match.
        imgSrc = imgSrc.replace("\\","");
        // Rewrites one fixed URL prefix into another form; values without that prefix pass through
        // unchanged.
        imgSrc = imgSrc.replace("https://media-bucket.storage.example/", "https://storage.example/media-bucket/");
        contentDeclarationStruct.profile_thumb = imgSrc;
        contentDeclarationStruct.ticket = jsonObject.getString("ticket");
        contentDeclarationStruct.alias = jsonObject.getString("alias");
        contentDeclarationStruct.stub = jsonObject.getString("stub");
        contentDeclarationStruct.ticket_name = jsonObject.getString("ticket_name");
        return contentDeclarationStruct;
    }

    public static ContentDeclarationStructEleksyon createCandidateProfileFromJsonObject(JSONObject jsonObject) throws JSONException {
        ContentDeclarationStructEleksyon contentDeclarationStruct = new ContentDeclarationStructEleksyon();
        String imgSrc = "";
        contentDeclarationStruct.id = jsonObject.getString("id");
        contentDeclarationStruct.fname = jsonObject.getString("fname");
        contentDeclarationStruct.lname = jsonObject.getString("lname");
        contentDeclarationStruct.mname = jsonObject.getString("mname");
        contentDeclarationStruct.alias = jsonObject.getString("alias");
        imgSrc = jsonObject.getString("profile_thumb");
        imgSrc = imgSrc.replace("\\","");
        imgSrc = imgSrc.replace("https://media-bucket.storage.example/", "https://storage.example/media-bucket/");
        contentDeclarationStruct.profile_thumb = imgSrc;
        // Unlike the list factory, the profile reads ticket as a nested object and stores that
        // object's ticket_name in the ticket field, while the ticket_name field stays empty.
        JSONObject tobj = jsonObject.getJSONObject("ticket");
        contentDeclarationStruct.ticket= tobj.getString("ticket_name");
        contentDeclarationStruct.about = jsonObject.getString("about");
        return contentDeclarationStruct;
    }

    public static ContentDeclarationStructEleksyon createNationalResultFromJsonObject(JSONObject jsonObject) throws JSONException, ParseException {
        ContentDeclarationStructEleksyon contentDeclarationStruct = new ContentDeclarationStructEleksyon();

        contentDeclarationStruct.location_code = jsonObject.getString("location_code");

        if(jsonObject.has("result")) {
            JSONArray resultArr = jsonObject.getJSONArray("result");
            // Only the first result entry is read; an empty array makes getJSONObject(0) throw
            // JSONException.
            JSONObject indiRes = resultArr.getJSONObject(0);
            contentDeclarationStruct.contest = indiRes.getString("contest");
            contentDeclarationStruct.candidatesList = indiRes.getJSONArray("candidates");
        }

        String er = jsonObject.getString("election_returns_processed");
        // Expects the form processed/total: "120/500" gives erp1 "120" and erp2 "500". A value
        // without a slash splits into one element, so arr[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] arr = er.split("/");
        contentDeclarationStruct.erp1 = arr[0];
        contentDeclarationStruct.erp2 = arr[1];

        String tv = jsonObject.getString("total_voters_processed");
        // Same split rule as above, feeding tvp and trv; a value with no slash fails the same way.
        String mArr[] = tv.split("/");

        String votersProcessed = mArr[0];
        String votersRegistered = mArr[1];

        contentDeclarationStruct.tvp = votersProcessed;
        contentDeclarationStruct.trv = votersRegistered;

        try {
            String resultAsOf = jsonObject.getString("result_as_of");
            // The input must match yyyy/MM/dd HH:mm:ss and is formatted twice: hour 21 shows as 21
            // in result_as_of and as 9 with PM in votes_in_as_of. Month names follow the default
            // locale.
            Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(resultAsOf);
            contentDeclarationStruct.result_as_of = new SimpleDateFormat("MMM d, yyyy H:mm:ss").format(date);
            contentDeclarationStruct.votes_in_as_of = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa").format(date);
        } catch (Exception e) {
            contentDeclarationStruct.result_as_of = jsonObject.getString("result_as_of");
            contentDeclarationStruct.votes_in_as_of = jsonObject.getString("result_as_of");
        }

        return contentDeclarationStruct;
    }

}
