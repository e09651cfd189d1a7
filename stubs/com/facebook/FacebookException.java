// Stand-in for the Facebook SDK error (unchecked; the stand-ins never raise it).
package com.facebook;

public class FacebookException extends RuntimeException {
}
