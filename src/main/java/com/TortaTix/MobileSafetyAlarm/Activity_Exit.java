/*
 * Runs the exit screen: a close image and a back image, plus a WebView that shows an ad page only
 * when ads are enabled. Both images get listener objects that receive this activity. When ads are
 * disabled, the WebView is hidden and nothing is loaded. Any exception while setting up the
 * WebView is swallowed.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class Activity_Exit extends Activity {    
   
   private WebView webViewExitAds;
   
   ImageView imgAdsClose, imgAdsBack;
   private int width;
   
   public static String publisherName = "examplepublisher";
   
   @SuppressLint("SetJavaScriptEnabled")
@Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_exit);
 
       //click exit button
       imgAdsClose =(ImageView) findViewById(R.id.imgAdsClose);
       
       imgAdsBack =(ImageView) findViewById(R.id.imgAdsBack);
       
       
       // The listeners are attached before the try block, so a failure while setting up the
       // WebView still leaves both images clickable.
       imgAdsClose.setOnClickListener(new ExitClickListener(this));
       imgAdsBack.setOnClickListener(new ExitRestartListener(this));
       
       try{
	
	        webViewExitAds=(WebView) findViewById(R.id.webViewExitAds);
	        
	        width = getWindowManager().getDefaultDisplay().getWidth();
	        
	        // The exit ad page is only shown when ads are enabled
	        if (AdUtils.isAdEnabled(getApplicationContext())) {
	        	
	        	ViewGroup.LayoutParams params = webViewExitAds.getLayoutParams();
	 		       
	 		       webViewExitAds.setLayoutParams(params);
	 		       
	 		       
	 		       // Script, overview mode, wide viewport and DOM storage are all set before
	 		       // loadUrl, so the page runs with these settings from its first load.
	 		       webViewExitAds.getSettings().setJavaScriptEnabled(true);

	 			WebSettings settings = webViewExitAds.getSettings();

	 			settings.setLoadWithOverviewMode(true);

	 			settings.setUseWideViewPort(true);

	 			settings.setDomStorageEnabled(true);

		        
		        // The address is the decoded ad base URL followed by the fixed path
		        // "exit/photo_suit_exit.html".
		        webViewExitAds.loadUrl(StopService1.decrypt(AdUtils.baseUrl)+"exit/"+"photo_suit_exit"+".html");
		        
		        // A transparent background lets the activity layout show through wherever the page
		        // draws nothing.
		        webViewExitAds.setBackgroundColor(Color.TRANSPARENT);
		        // With ads off the web view is GONE below, so it takes no space.
		        webViewExitAds.setVisibility(View.VISIBLE);

	        }
	        else {
		        webViewExitAds.setVisibility(View.GONE);
			}
	        
       }
       catch(Exception e)
       {

      	 
       }
      
 }

}
