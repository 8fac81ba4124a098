// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. The answer of a stand-in Request: the user it carries, or the error it failed with.
package com.facebook;

import com.facebook.model.GraphUser;

public class Response {
    private final GraphUser user;
    private final FacebookRequestError error;

    Response(GraphUser user, FacebookRequestError error) {
        this.user = user;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    /**
     * Any type other than GraphUser gives null; the SDK's version can view the result as any
     * GraphObject type.
     */
    public <T> T getGraphObjectAs(Class<T> type) {
        return type.isInstance(user) ? type.cast(user) : null;
    }
}
