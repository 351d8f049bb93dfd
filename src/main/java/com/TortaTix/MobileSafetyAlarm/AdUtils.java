/*
 * Holds the app's ad constants and the network check that gates every ad. isAdEnabled asks
 * ConnectivityManager for the active network and reports true only when there is one and it is
 * connected. webLink is the publisher page opened by the start screen's More button.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Ads are shown only while the phone has a connected network.
 */
class AdUtils {

	// The exit ad page's base address on this machine, DES encrypted and Base64 encoded as
	// StopService1.decrypt reads it.
	static final String baseUrl = "XcEY8S+hRlh2oq6wIbIiR6A1+Iy7VmLO";

	// The store page of the publisher's other apps
	static final String webLink = "https://play.google.com/store/apps/developer?id=" + Activity_Exit.publisherName;

	/**
	 * getActiveNetworkInfo gives null when there is no active network, so that case reads as false
	 * rather than throwing; the tests' offline helper relies on exactly this.
	 */
	static boolean isAdEnabled(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
