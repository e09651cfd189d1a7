// Stand-in for the Google Play services API key type: a named token handed to
// GoogleApiClient.Builder.addApi; O is the type of the options that go with it.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
