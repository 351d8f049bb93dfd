// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** An ad, as both kinds are handed to their listeners. */
public interface Ad {
}
