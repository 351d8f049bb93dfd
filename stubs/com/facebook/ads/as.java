// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** Listener of a NativeAd: a(ad) loaded, a(ad, error) failed. */
public interface as {
	void a(a_2 ad);

	void a(a_2 ad, h error);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);
}
