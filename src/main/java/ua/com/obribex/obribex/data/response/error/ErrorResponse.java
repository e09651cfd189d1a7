package ua.com.obribex.obribex.data.response.error;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an HTTP error, parsed by Gson. errorCode reads 0 and errorDescription null when their
 * keys are absent from the JSON.
 */
public class ErrorResponse {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_description")
    private String errorDescription;

    public ErrorResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
