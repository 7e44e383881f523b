/*
 * Holds one candidate record built from one of three differently shaped JSON payloads: a list
 * entry (fromJson), a profile detail (fromDetailJson) or a per-location result (fromResultJson).
 * Each factory starts from a fresh instance whose String fields default to empty, so any field a
 * factory does not read stays "" rather than null. The raw candidates array of a result is held in
 * a transient JSONArray and carried through Java serialization as JSON text by writeObject and
 * readObject.
 */
package app.election.ui;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Candidate implements Serializable {

    public String id = "";
    public String firstName = "";
    public String lastName = "";
    public String thumbUrl = "";
    public String ticket = "";
    public String alias = "";
    public String stub = "";
    public String ticketName = "";
    public String region = "";
    public String about = "";
    public String middleName = "";

    public String locationCode = "";
    public String contest = "";
    /**
     * Transient, so default serialization skips it; writeObject and readObject move it as a JSON
     * string instead.
     */
    public transient JSONArray candidates;
    public String returnsCount = "";
    public String returnsTotal = "";

    public String votersCount = "";
    public String votersTotal = "";

    public String resultAsOf = "";
    public String resultAsOfTwelveHour = "";


    /**
     * Every key read here is required, and getString throws JSONException when one is missing. The
     * thumbnail URL has its backslashes stripped, and then one fixed host prefix is replaced by
     * another.
     */
    public static Candidate fromJson(JSONObject json) throws JSONException {
        Candidate candidate = new Candidate();
        candidate.id = json.getString("id");
        candidate.firstName = json.getString("fname");
        candidate.lastName = json.getString("lname");
        candidate.thumbUrl = json.getString("profile_thumb").replace("\\", "")
                .replace("https://media.newsdesk.example.s3.amazonaws.com/", "https://s3-ap-southeast-1.amazonaws.com/media.newsdesk.example/");
        candidate.ticket = json.getString("ticket");
        candidate.alias = json.getString("alias");
        candidate.stub = json.getString("stub");
        candidate.ticketName = json.getString("ticket_name");
        return candidate;
    }

    public static Candidate fromDetailJson(JSONObject json) throws JSONException {
        Candidate candidate = new Candidate();
        candidate.id = json.getString("id");
        candidate.firstName = json.getString("fname");
        candidate.lastName = json.getString("lname");
        candidate.middleName = json.getString("mname");
        candidate.alias = json.getString("alias");
        candidate.thumbUrl = json.getString("profile_thumb").replace("\\", "")
                .replace("https://media.newsdesk.example.s3.amazonaws.com/", "https://s3-ap-southeast-1.amazonaws.com/media.newsdesk.example/");
        // The detail payload nests the party as an object, so its ticket_name is read into the
        // ticket field here.
        candidate.ticket = json.getJSONObject("ticket").getString("ticket_name");
        candidate.about = json.getString("about");
        return candidate;
    }

    public static Candidate fromResultJson(JSONObject json) throws JSONException, ParseException {
        Candidate candidate = new Candidate();
        candidate.locationCode = json.getString("location_code");
        // The result key is optional. Only the first element of the result array is used; without
        // the key, contest stays empty and candidates stays null.
        if (json.has("result")) {
            final JSONObject result = json.getJSONArray("result").getJSONObject(0);
            candidate.contest = result.getString("contest");
            candidate.candidates = result.getJSONArray("candidates");
        }
        // Both counters arrive as "count/total" text: "1200/5000" splits into "1200" and "5000". A
        // value with no slash makes index 1 throw ArrayIndexOutOfBoundsException.
        String returns = json.getString("election_returns_processed");
        final String[] returnsProcessed = returns.split("/");
        candidate.returnsCount = returnsProcessed[0];
        candidate.returnsTotal = returnsProcessed[1];
        final String voters = json.getString("total_voters_processed");
        final String[] votersProcessed = voters.split("/");
        candidate.votersCount = votersProcessed[0];
        candidate.votersTotal = votersProcessed[1];
        // Parses yyyy/MM/dd HH:mm:ss, so 2022/05/09 20:15:00 becomes "May 9, 2022 20:15:00" and
        // "May 9, 2022 8:15:00 PM" in an English default locale. On any failure, both fields keep
        // the raw string.
        try {
            Date resultAsOf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(json.getString("result_as_of"));
            candidate.resultAsOf = new SimpleDateFormat("MMM d, yyyy H:mm:ss").format(resultAsOf);
            candidate.resultAsOfTwelveHour = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa").format(resultAsOf);
        } catch (Exception e) {
            candidate.resultAsOf = json.getString("result_as_of");
            candidate.resultAsOfTwelveHour = json.getString("result_as_of");
        }
        return candidate;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes the array's JSON text, or null, after the default fields. readObject reads the
        // values back in this same order.
        out.writeObject(candidates == null ? null : candidates.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        final String json = (String) in.readObject();
        try {
            // A null string restores a null array. Text that fails to parse is rethrown as
            // InvalidObjectException, which fails the deserialization.
            candidates = json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
