// Stand-in for the Facebook SDK share content base type.
package com.facebook.share.model;

public abstract class ShareContent {
}
