// Stand-in for the Facebook SDK error (unchecked).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
