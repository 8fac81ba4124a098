// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. Signing in opens the session at once as the phone's local player, permissions asked
// for are granted on an open session, and every state change is told to the registered callbacks:
// the session's own (from openActiveSession) and the lifecycle helpers', which follow the active session.
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, String... permissions) {
            this.permissions = Arrays.asList(permissions);
        }
    }

    private static Session activeSession;

    private final List<StatusCallback> helperCallbacks;
    private final List<StatusCallback> callbacks = new ArrayList<>();
    private final List<String> permissions = new ArrayList<>();
    private SessionState state = SessionState.CREATED;

    /**
     * There is no public constructor, unlike the SDK's Session(Context); sessions come only from
     * newActiveSession.
     */
    private Session(List<StatusCallback> helperCallbacks) {
        this.helperCallbacks = new ArrayList<>(helperCallbacks);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    // Makes a new active session in state CREATED; the lifecycle helpers' callbacks move over to it.
    static Session newActiveSession() {
        activeSession = new Session(activeSession != null
                ? activeSession.helperCallbacks : Collections.<StatusCallback>emptyList());
        return activeSession;
    }

    /**
     * Never shows a login screen and never returns null; the SDK's version signs in through a
     * login activity and returns null when it can't make a session.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = activeSession;
        if (session == null || session.isClosed())
            session = newActiveSession();
        session.addCallback(callback);
        if (session.isOpened()) {
            // Already signed in: no state change, so only the new callback hears the current state.
            if (callback != null)
                callback.call(session, session.state, null);
        } else if (allowLoginUI) {
            session.setState(SessionState.OPENED);
        }
        return session;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
    }

    public boolean isClosed() {
        return state == SessionState.CLOSED;
    }

    public SessionState getState() {
        return state;
    }

    public List<String> getPermissions() {
        return Collections.unmodifiableList(permissions);
    }

    /**
     * Granted at once without asking; the SDK shows a permission screen and finishes through
     * onActivityResult.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (!isOpened())
            throw new UnsupportedOperationException("Cannot ask for permissions: the session is " + state + ", not open");
        for (String permission : request.permissions)
            if (!permissions.contains(permission))
                permissions.add(permission);
        setState(SessionState.OPENED_TOKEN_UPDATED);
    }

    public void closeAndClearTokenInformation() {
        if (isClosed())
            return;
        permissions.clear();
        setState(SessionState.CLOSED);
    }

    void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback))
            callbacks.add(callback);
    }

    void addHelperCallback(StatusCallback callback) {
        if (callback != null && !helperCallbacks.contains(callback))
            helperCallbacks.add(callback);
    }

    void removeHelperCallback(StatusCallback callback) {
        helperCallbacks.remove(callback);
    }

    /**
     * Callbacks run at once on the caller's thread; the SDK posts each one to its handler.
     */
    private void setState(SessionState newState) {
        state = newState;
        List<StatusCallback> told = new ArrayList<>(helperCallbacks);
        told.addAll(callbacks);
        for (StatusCallback callback : told)
            callback.call(this, newState, null);
    }
}
