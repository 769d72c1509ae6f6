// Stand-in for the Facebook SDK 3 session states that the sign-in stand-in reaches.
package com.facebook;

public enum SessionState {
    CREATED,
    OPENING,
    OPENED,
    CLOSED_LOGIN_FAILED;

    public boolean isOpened() {
        return this == OPENED;
    }

    /**
     * The SDK also counts its CLOSED state as closed; this stub has no such state.
     */
    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED;
    }
}
