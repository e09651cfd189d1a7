/*
 * Sends throwables to Crashlytics, skipping those that carry no message or come from network
 * failures. logThrowable first passes the message, or the text "null", to logInfoToConsole, then
 * returns early for a null message, timeouts, unknown hosts, failed connections and Retrofit HTTP
 * 400 or 404 errors. Anything else is logged with its context strings and recorded as an
 * exception.
 */
package ua.com.obribex.obribex.utils;

import com.crashlytics.android.Crashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public class Logger {

    private final static int HTTP_NOT_FOUND = 404;
    private final static int HTTP_BAD_REQUEST = 400;
    private final static int HTTP_UNAUTHORIZED = 403;

    public Logger() {
    }

    public void logInfoToConsole(String errorMessage, String className, String tagMessage) {
    }

    public void logErrorToConsole(String errorMessage, String className, Throwable t) {
    }


    public void logThrowable(String errorMessage, String className, Throwable t) {
        String msg = "null";
        if (null != t && null != t.getMessage()) {
            msg = t.getMessage();
        }
        logInfoToConsole(errorMessage, className, msg);

        // A null t fails every check here and falls through to the Crashlytics calls.
        if ((null != t && null == t.getMessage())
                || (null != t && t instanceof SocketTimeoutException)
                || (null != t && t instanceof UnknownHostException)
                || (null != t && t instanceof ConnectException)
                ) {
            return;
        } else if (t instanceof HttpException && (
                ((HttpException) t).code() == HTTP_BAD_REQUEST
                        || ((HttpException) t).code() == HTTP_NOT_FOUND
        )) {
            return;
        } else if (t instanceof HttpException) {
            // For other HTTP codes the response message is logged before the common lines.
            Crashlytics.log(((HttpException) t).message());
        }
        Crashlytics.log(errorMessage);
        Crashlytics.log(className);
        Crashlytics.logException(t);
    }
}
