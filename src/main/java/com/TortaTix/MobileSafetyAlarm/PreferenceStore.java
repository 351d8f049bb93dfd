/*
 * Thin wrapper that reads and writes string values in the default SharedPreferences of the context
 * given to its constructor.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class PreferenceStore extends Application {
	private Context context;

	/**
	 * Built by app code with a context in hand, so every read and write goes through that context.
	 */
	public PreferenceStore(Context context) {
		this.context = context;
	}
	/**
	   * String version of get preference
	   */
	  public String getPref(String key, String defaultValue) {
	    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	    return sharedPreferences.getString(key, defaultValue);
	  }
	  
	  /**
	   * String version of set preference
	   */
	  public void setPref(String key, String value) {
	    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putString(key, value);
	    // commit writes to storage before returning, so each setPref blocks the calling thread for
	    // the write.
	    editor.commit();
	  }
}
