// Stand-in for the Facebook SDK (the Facebook login page is not rebuilt): an SDK failure.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) { super(message); }
}
