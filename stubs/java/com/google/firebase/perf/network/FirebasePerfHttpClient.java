// Stand-in for Firebase Performance Monitoring (firebase-perf): not served by the registry.
// The instrumentation wrapper for the legacy Apache client: records the request line (the last
// ones, in a list) and runs the request on the given client, unchanged.
package com.google.firebase.perf.network;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FirebasePerfHttpClient {
    private static final int KEEP = 100;
    private static final List<String> requests = new ArrayList<>();

    private FirebasePerfHttpClient() {
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        synchronized (requests) {
            requests.add(request.getMethod() + " " + request.getURI());
            if (requests.size() > KEEP) requests.remove(0);
        }
        return client.execute(request);
    }

    public static List<String> getRecordedRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
