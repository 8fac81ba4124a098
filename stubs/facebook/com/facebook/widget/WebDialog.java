// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Shows nothing: on an open session the app request is logged and completes with a new
// request id, otherwise it completes with an error; either way on the main thread, later.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Session;

/**
 * Not an Android Dialog, unlike the SDK's WebDialog, which shows the request page in a web view.
 */
public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private static int lastRequestId;

    private final Session session;
    private final Bundle params;
    private final OnCompleteListener listener;

    private WebDialog(Session session, Bundle params, OnCompleteListener listener) {
        this.session = session;
        this.params = params != null ? params : new Bundle();
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle values = null;
            FacebookException error = null;
            if (session != null && session.isOpened()) {
                String id = String.valueOf(++lastRequestId);
                Log.i("Facebook", "sent app request " + id + ": " + Request.describe(params));
                values = new Bundle();
                values.putString("request", id);
            } else {
                error = new FacebookException("Not logged in");
            }
            if (listener != null)
                listener.onComplete(values, error);
        });
    }

    public static class RequestsDialogBuilder {
        private final Session session;
        private final Bundle params;
        private OnCompleteListener listener;

        /**
         * The context is ignored, since nothing is drawn.
         */
        public RequestsDialogBuilder(Context context, Session session, Bundle params) {
            this.session = session;
            this.params = params;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(session, params, listener);
        }
    }
}
