/*
 * Serves as the start screen, with start, rate and more images, a native ad and an interstitial
 * ad. onCreate loads the native ad, then creates and preloads the interstitial, then wires the
 * three images to listener objects that receive this activity. The package-visible methods
 * renderNativeAd, showInterstitial and loadInterstitial are there for those listener classes in
 * the same package to call. Camera permission and the system write-settings permission are
 * requested here, and their outcomes arrive in onRequestPermissionsResult and onActivityResult.
 * Back either opens Activity_Exit or asks for confirmation, depending on whether ads are enabled.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Activity_Slash extends Activity {

	ImageView slashRateMe, slashMoreMe, slashStart;

	boolean hasWriteSettings = false;
	
	private LinearLayout nativeAdContainer;

	private LinearLayout adView;
	
	
	
	private RelativeLayout rl_ad_container;

	
	final void renderNativeAd(NativeAd nativeAd) 
	{

	 // The ad is unregistered first, so any earlier view binding is released before it is bound to
	 // the newly inflated layout.
	 nativeAd.unregisterView();

	 nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

	 // Add the Ad view into the ad container.

	 LayoutInflater inflater = LayoutInflater.from(Activity_Slash.this);

	 // Inflate the Ad view.

	 adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_300, nativeAdContainer, false);

	 nativeAdContainer.addView(adView);

	 // Create native UI using the ad metadata.
	 LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
	 
	 AdChoicesView adChoicesView = new AdChoicesView(Activity_Slash.this, nativeAd, true);
	 
	 // Index 0 puts the ad choices view first in its container.
	 adChoicesContainer.addView(adChoicesView, 0);
	 
	 
	 AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);

	 TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
	 
	 MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
	 
	 TextView nativeAdSocialContext = (TextView)adView.findViewById(R.id.native_ad_social_context);

	 TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);

	 TextView sponsoredLabel = (TextView)adView.findViewById(R.id.native_ad_sponsored_label);

	 Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

	 // Set the Text.
	 
	 nativeAdTitle.setText(nativeAd.getAdvertiserName());
	 
	 nativeAdBody.setText(nativeAd.getAdBodyText());
	 
	 nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
	 

	 // When the ad has no call to action, INVISIBLE hides the button but keeps its space, so the
	 // layout does not shift.
	 nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ?View.VISIBLE :View.INVISIBLE);
	 
	 nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
	 
	 sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

	 // Create a list of clickable views
	 List<View> clickableViews = new ArrayList<>();
	 
	 clickableViews.add(nativeAdTitle);
	 
	 clickableViews.add(nativeAdCallToAction);

	 // Register the Title and CTA button to listen for clicks.
	 
	 nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	
	 

 }

	private void showPermissionDialog() {

		// The dialog is full screen with a transparent window background and ignores outside
		// touches, so the user must press one of its two buttons.
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btnLater = (Button) dialog.findViewById(R.id.btnPermissionLater);
		Button btnDo = (Button) dialog.findViewById(R.id.btnPermissionDo);

		btnLater.setOnClickListener(new DialogDismissListener(this, dialog));
		btnDo.setOnClickListener(new PermissionDoListener(this, dialog));
		dialog.show();

	}

	InterstitialAd mInterstitialAd;
	
	
	NativeAd facebookAd;
	
	final void showInterstitial() {
		
      // If no ad is ready yet, the user sees nothing now, and a load is requested for a later
      // call.
      if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
      {
		
        mInterstitialAd.show();			
      }
	  else
	  {		
			loadInterstitial();
	  }
	}
	
	final void loadInterstitial() 
	{
			// mInterstitialAd must already exist; onCreate creates it before the first call. A
			// load is only requested while no ad is loaded, so an ad that is ready is not
			// replaced.
			if(!mInterstitialAd.isLoaded())
			{
				
		        AdRequest adRequestInter = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		        
		        mInterstitialAd.loadAd(adRequestInter);
			}
			
	}
	
	private void loadNativeAd() 
	{
		
		// The placement id comes from the FB_nativeAd string resource. The listener is set before
		// loadAd so that it receives the load outcome.
		facebookAd= new NativeAd(this, getString(R.string.FB_nativeAd));
		facebookAd.setAdListener(new NativeAdLoadListener(this));
		
		facebookAd.loadAd();
	
	}
	
	
	@SuppressLint("NewApi")
	public boolean requestCameraPermission() {
		// Below API 23, permissions are granted at install, so the method returns true without
		// asking. On 23 and above, it returns false while the request with code 1 is pending.
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.CAMERA},
						1);
				return false;
			}
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, and the request code is ignored. An empty result
		// array, as when the request is interrupted, shows no dialog.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}

	}

	@SuppressLint("NewApi")
	public void requestWriteSettings() {
	    // Settings.System.canWrite exists only from API 23. When the permission is missing, the
	    // system settings screen is opened with request code 1234.
	    if (!Settings.System.canWrite(this)) {
	        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
	        startActivityForResult(intent, 1234);
	    }
		else {
			hasWriteSettings = true;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // The settings screen's result code is not used; canWrite is checked again, and
	    // hasWriteSettings is only ever set to true, never cleared.
	    if (requestCode == 1234) {
	        if (Settings.System.canWrite(this)) {
	            hasWriteSettings = true;
	        }
	    }
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {

		try {
			if (AdUtils.isAdEnabled(getApplicationContext())) {
				
				Intent intent = new Intent(Activity_Slash.this,
						Activity_Exit.class);
				// setFlags replaces any existing flags with CLEAR_TASK, and addFlags then adds
				// CLEAR_TOP to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				
			} else {                
				AlertDialog.Builder alert = new AlertDialog.Builder(Activity_Slash.this);
				alert.setMessage("Are you sure want to Exit ?");
				alert.setCancelable(true);
				alert.setPositiveButton("Yes", new ExitDialogListener(this));
				alert.setNegativeButton("No", new CancelDialogListener(this));
				alert.create().show();
	
			}

		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slash);
		
		rl_ad_container=(RelativeLayout)findViewById(R.id.native_ad_container123);

		// When ads are disabled, the container is collapsed to zero height; the native ad below is
		// still requested.
		if (!AdUtils.isAdEnabled(getApplicationContext())) {
			
            rl_ad_container.getLayoutParams().height = 0;
        	         
        } 
		
		loadNativeAd();
		
		// The order matters: the ad unit id and listener must be set before loadInterstitial,
		// which dereferences mInterstitialAd and issues the first load.
		mInterstitialAd = new InterstitialAd(this);
		
		mInterstitialAd.setAdUnitId(getString(R.string.interstial_ads));	
		
		mInterstitialAd.setAdListener(new AdClosedListener(this));
		
		loadInterstitial();

		slashStart = (ImageView) findViewById(R.id.slashSTart);
		slashRateMe = (ImageView) findViewById(R.id.slashRateMe);
		slashMoreMe = (ImageView) findViewById(R.id.slashMoreMe);

		slashStart.setOnClickListener(new PermissionStartListener(this));
		slashRateMe.setOnClickListener(new MarketLinkListener(this));
		slashMoreMe.setOnClickListener(new WebLinkListener(this));
		
		
	}
	
}
