/*
 * Performs blocking HTTP requests and turns response bodies into strings, JSONArray or JSONObject
 * values. The Apache HttpClient methods postForJsonArray, postFormForJsonObject and
 * getStringFromUrl always POST. makeServiceCall uses HttpURLConnection with a chosen method,
 * headers and a form body, and requestJsonArray and requestJsonObject build on it. Most failures
 * are logged and turned into a null result. The static response fields are shared by all instances
 * and overwritten by each call that uses them.
 */
package com.eldera.eleksyon.utilities;

import android.content.ContentValues;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class used for parsing JSON Objects or Arrays
 */
public class JsonParser {

    public static final String TAG = "JSONParser";
    public Context context;
    public static JSONObject jsonObject;
    public static JSONArray jsonArray;
    /**
     * Body stream of the latest request made by postForJsonArray or getStringFromUrl.
     */
    public static InputStream responseStream;
    /**
     * Body text read by postForJsonArray; it is null when the request or the read failed.
     */
    public static String responseText = "";

    /**
     * Decodes the stream as UTF-8 and joins its lines with the line breaks dropped, so lines a and
     * b come back as ab. Returns "" for a null stream or when reading fails.
     */
    public static String readStream(final InputStream in) {

        String result = "";

        if (in == null) {
            return result;
        }

        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            result = total.toString();
            r.close();

        } catch (Exception e) {
            AppLog.error("InputStream", "Error : " + e.toString());
        }

        return result;
    }

    public JsonParser() {
    }

    public JsonParser(Context c) {
        this.context = c;
    }

    /**
     * POSTs to url with no body and parses the whole response as a JSONArray, returning null if
     * any step fails. When the request fails, responseStream stays null and the reader
     * construction throws. The catch then leaves responseText null, so the parse is skipped.
     */
    public JSONArray postForJsonArray(String url) {

        responseStream = null;
        responseText = null;

        // jsonArray is static, so without this reset a failed call would return the array from an
        // earlier call.
        JsonParser.jsonArray = null;
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse httpResponse;
            httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            responseStream = httpEntity.getContent();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppLog.error("UnsupportedEncodingException", "" + e.toString());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            AppLog.error("ClientProtocolException", "" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.error("IOException", "" + e.toString());
        }


        try {

            // Lines are appended without separators, so a multi-line body is parsed as one line; 8
            // is the reader's buffer size in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            responseStream.close();

            responseText = sb.toString();
        } catch (Exception e) {
            AppLog.error("json Parser Array", "" + e.toString());
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        try {
            if (responseText != null) {
                // A body that is not a JSON array throws here and leaves jsonArray null.
                jsonArray = new JSONArray(responseText);
            }
        } catch (JSONException e) {
            // is not array
        }

        return jsonArray;
    }

    /**
     * Sends the request through makeServiceCall and parses the body as a JSONArray. Returns null
     * when the call yields no body or the body is not an array; method takes a METHOD_ constant.
     */
    public JSONArray requestJsonArray(String url, int method, ContentValues params, String authKey) {

        try {
            String jsonString = makeServiceCall(url, method, params, authKey);

            if (jsonString != null) {
                AppLog.error("JsonString", jsonString);
                return new JSONArray(jsonString);
            } else {
                return null;
            }

        } catch (JSONException e) {

        }

        return null;
    }

    /**
     * With null params no body is written, even for POST, PUT or DELETE.
     */
    public JSONArray requestJsonArrayNoValues(String url, int method, String authKey) {
        return this.requestJsonArray(url, method, null, authKey);
    }

    /**
     * Same flow as requestJsonArray but expects an object, so a body holding an array gives null.
     */
    public JSONObject requestJsonObject(String url, int method, ContentValues params, String authKey) {

        try {

            String jsonString = makeServiceCall(url, method, params, authKey);


            if (jsonString != null) {
                return new JSONObject(jsonString);
            } else {
                return null;
            }

        } catch (JSONException e) {

        }

        return null;

    }

    public JSONObject requestJsonObjectNoValues(String url, int method, String authKey) {
        return this.requestJsonObject(url, method, null, authKey);
    }

    /**
     * POSTs pairs as a UTF-8 form body and parses the reply as a JSONObject. Each line gets a
     * trailing newline, which the parser treats as whitespace. After any transport or read failure
     * json is "", which JSONObject rejects, so the method returns null.
     */
    public JSONObject postFormForJsonObject(String strUrl, List<NameValuePair> pairs) {

        HttpResponse httpResponse;
        HttpEntity httpEntity;
        InputStream inputStream;
        String json = "";
        JSONObject jObj = null;

        try {

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(strUrl);
            // A null or empty list sends the POST with no entity.
            if (pairs != null && pairs.size() > 0) {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
                httpPost.setEntity(entity);
            }
            httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
            httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            inputStream = null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            inputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
            inputStream = null;
        }

        try {
            // If the request failed, inputStream is null and this line throws, so control lands in
            // the catch below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();

            json = sb.toString();
        } catch (Exception e) {
            AppLog.error("Buffer Error", "Error converting result " + e.toString());
            json = "";
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        try {
            jObj = new JSONObject(json);
        } catch (JSONException e) {
            AppLog.error("JSON Parser", "Error parsing data " + e.toString());
        }

        return jObj;

    }

    /**
     * POSTs to url with no body and returns the raw text with each line followed by a newline, so
     * lines a and b come back as a, newline, b, newline. Returns null if reading the shared static
     * responseStream fails.
     */
    public String getStringFromUrl(String url) {
        String responseString = null;
        HttpResponse httpResponse;
        HttpEntity httpEntity;
        try {

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
            httpEntity = httpResponse.getEntity();
            responseStream = httpEntity.getContent();

        } catch (UnsupportedEncodingException e) {
            AppLog.error("JSONParser", "UnsupportedEncodingException Exception : " + e.toString());
        } catch (ClientProtocolException e) {
            AppLog.error("JSONParser", "ClientProtocolException Exception : " + e.toString());
        } catch (IOException e) {
            AppLog.error("JSONParser", "IOException Exception : " + e.toString());
        }

        try {

            // Decoded as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            responseStream.close();
            responseString = sb.toString();
            AppLog.error("JSONParser", "stringFromUrl : -" + responseString + "-");

        } catch (Exception e) {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        return responseString;

    }

    // ============================================================================
    //
    // make the Service call and return a string JSON object
    //

    public static final int METHOD_GET = 1;
    /**
     * Values for makeServiceCall's method argument; any other value sets no request method, so
     * HttpURLConnection's default GET applies.
     */
    public static final int METHOD_POST = 2;
    public static final int METHOD_PUT = 3;
    public static final int METHOD_DELETE = 4;

    /**
     * Sets the method, headers and optional form body on an instrumented HttpURLConnection, then
     * returns the whole response body with line breaks removed by readStream. Returns null on any
     * exception, including the IOException that getInputStream throws for error status codes. The
     * finally block disconnects whenever a connection was opened.
     */
    public final String makeServiceCall(String urlString, int method, ContentValues params, String authKey) {
        String response = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // 15000 ms gives 15-second limits on connecting and on each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setAllowUserInteraction(false);
            conn.setInstanceFollowRedirects(true);

            if (method == METHOD_POST) {

                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);

            } else if (method == METHOD_GET) {
                conn.setRequestMethod("GET");
            } else if (method == METHOD_PUT) {
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);

            } else if (method == METHOD_DELETE) {
                conn.setRequestMethod("DELETE");
                conn.setDoOutput(true);
            }

            // Common props
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("User-Agent", "GNO_MOBILE_APP");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Accept", "application/json");

            // authKey is sent verbatim as the Authorization header, so it must carry any scheme
            // prefix itself; a null or empty key sends no header.
            if (authKey != null && authKey.length() > 0) {
                conn.setRequestProperty("Authorization", authKey);
            }

            // GET never carries a body; the other methods get one only when params is non-null.
            if (method != METHOD_GET) {
                if (params != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keySet = params.keySet();
                    for (String key : keySet) {
                        // Pairs are joined with & in keySet iteration order, with each key and
                        // value URL-encoded as UTF-8. For example, name "a b" and id 7 give
                        // name=a+b&id=7 in some order. A null value is sent as the text null.
                        if (sb.length() != 0) sb.append('&');
                        sb.append(URLEncoder.encode(key, "UTF-8"));
                        sb.append('=');
                        sb.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                    }

                    byte[] postData = sb.toString().getBytes("UTF-8");
                    // Content-Length counts encoded bytes. It must be set before getOutputStream,
                    // because opening the output stream starts the request and headers can't
                    // change after that.
                    conn.setRequestProperty("Content-Length", Integer.toString(postData.length));

                    BufferedOutputStream wr = new BufferedOutputStream(conn.getOutputStream());
                    wr.write(postData);
                    wr.close();
                }
            }

            // When a body was written the connection is already open and this call has no effect;
            // for a GET it opens the connection here.
            conn.connect();
            InputStream in = new BufferedInputStream(conn.getInputStream());

            response = readStream(in);
            AppLog.error("ServerResponse", response);
        } catch (Exception e) {
            AppLog.error("MakeServiceCall", "Error : " + e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
