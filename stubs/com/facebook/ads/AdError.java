// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** The error handed to a listener when a load fails. */
public class AdError {
}
