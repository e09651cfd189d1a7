// Stand-in for the VK SDK HTTP client: only the prepared request's query string is used.
package com.vk.sdk.api.httpClient;

public class VKHttpClient {
    public static class VKHTTPRequest {
        private final String query;

        public VKHTTPRequest(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }
}
