// Stand-in for the Facebook SDK 3 exception of a failed log in.
package com.facebook;

public class FacebookAuthorizationException extends RuntimeException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
