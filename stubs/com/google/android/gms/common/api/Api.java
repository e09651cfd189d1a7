// Stand-in for the Google Play services API key type: a token handed to
// GoogleApiClient.Builder.addApi; O is the type of the options that go with it.
package com.google.android.gms.common.api;

public final class Api<O> {
}
