// Stand-in for the Facebook SDK graph response (no content beyond the object given to the
// callback).
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
