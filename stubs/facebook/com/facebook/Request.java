// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Answers on the main thread, from the session's state when the answer is delivered:
// "me" gives the phone's local player, and a status update is logged instead of posted.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.model.GraphUser;

import java.util.TreeSet;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private static final String FEED = "me/feed";

    private final Session session;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters;

    /**
     * httpMethod is ignored and requests are told apart by graph path alone, whereas the SDK sends
     * them with the given HttpMethod.
     */
    public Request(Session session, String graphPath, Bundle parameters, Object httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, "me", null, null,
                response -> callback.onCompleted(response.getGraphObjectAs(GraphUser.class), response));
    }

    public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("message", message);
        return new Request(session, FEED, parameters, null, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /**
     * Returns nothing and makes no network call; the SDK's executeAsync returns a RequestAsyncTask
     * that sends the request over HTTP.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Response response = answer();
            if (callback != null)
                callback.onCompleted(response);
        });
    }

    private Response answer() {
        if (session == null || !session.isOpened())
            return failure("Not logged in");
        if ("me".equals(graphPath)) {
            // The name comes from the facebook.first_name system property, or Player if it is
            // unset, not from Facebook's servers.
            String firstName = System.getProperty("facebook.first_name", "Player");
            GraphUser player = () -> firstName;
            return new Response(player, null);
        }
        if (FEED.equals(graphPath)) {
            if (!session.getPermissions().contains("publish_actions"))
                return failure("Missing publish_actions permission");
            Log.i("Facebook", "posted status update: " + describe(parameters));
            return new Response(null, null);
        }
        return failure("Unsupported graph path: " + graphPath);
    }

    private static Response failure(String message) {
        return new Response(null, new FacebookRequestError(message));
    }

    // Parameters as key=value, sorted, for the log.
    @SuppressWarnings("deprecation")
    public static String describe(Bundle bundle) {
        StringBuilder text = new StringBuilder();
        for (String key : new TreeSet<>(bundle.keySet()))
            text.append(text.length() > 0 ? ", " : "").append(key).append('=').append(bundle.get(key));
        return text.toString();
    }
}
