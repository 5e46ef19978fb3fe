/*
 * Settings screen that counts its own creations and, when ads are enabled in Preferences, loads a
 * StartApp interstitial and an AdMob banner. It also wires buttons that open a social page, share
 * a promo text through the system chooser or WhatsApp, and open a more-apps page. Timing of the
 * interstitial is coordinated through the static AdshowVariables flags: onCreate sets adshow true
 * and check false, and onPause clears adshow unless check is set. The back key sets check, then
 * either finishes or shows a rating dialog, depending on the creation count's parity and a stored
 * rate flag that two of the dialog's buttons set.
 */
package com.dramebex.festivalwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class SettingActivity extends Activity implements View.OnClickListener,
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	public static int Seekbar_value;
	public static int density_Seekbar_value;
	public RelativeLayout back;
	public RelativeLayout density;
	public RelativeLayout _noOfheart;
	public TextView BackgroundText;
	public TextView HeartText;
	public TextView DensityText;
	static boolean check = true;
	static boolean checknew = false;
	public SharedPreferences sp;
	public SharedPreferences sp1;
	public Typeface tf;
	public RelativeLayout removeAdd;
	public RelativeLayout fblike;
	public TextView fblikeText;
	public TextView removeAddText;
	Context cont = this;
	/**
	 * Stays null when ads are disabled, since it is only created inside the ads branch of
	 * onCreate.
	 */
	private StartAppAd startAppAd;
	public Preferences preferences;
	
	ImageButton whatsappBtn, shareBtn;
	
	String TAG = "chartboost";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		fblike = findViewById(R.id.imageView6);
		fblikeText = findViewById(R.id.fbtextview);
		whatsappBtn = findViewById(R.id.whatsappBtn);
		shareBtn = findViewById(R.id.shareBtn);
		ImageView moreapp = findViewById(R.id.moreapp);
		
		tf = Typeface.createFromAsset(getAssets(),
				"fonts/copperplate_gothic_light.ttf");
		fblikeText.setTypeface(tf);

		// Built from this activity; onKeyDown and the dialog buttons reuse it, so they depend on
		// onCreate having run first.
		preferences = new Preferences(cont);
		// Adds one per onCreate, including recreation after a configuration change. onKeyDown uses
		// the parity: a count of 4 offers the rating dialog, 5 finishes directly.
		preferences.setRateAppCount(preferences.getRateThisAppCount()+1);
		// removeAdd is never bound to a view in this layout
		if (!preferences.getaddEnable() && removeAdd != null) {
			removeAdd.setVisibility(View.INVISIBLE);
		}
		if (preferences.getaddEnable()) {
			// adshow lets the asynchronous ad callback display the ad; check false lets onPause
			// revoke that permission if the screen is left before the ad arrives.
			AdshowVariables.adshow = true;
			AdshowVariables.check = false;
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
			startAppAd = new StartAppAd(this);
			startAppAd.loadAd(new AdEventListener() {
				@Override
				public void onReceiveAd(Ad ad) {
					// The ad arrives asynchronously, so adshow is re-read here; onPause may have
					// cleared it between loadAd and this callback.
					if (AdshowVariables.adshow) {
						startAppAd.showAd();
					}
				}

				@Override
				public void onFailedToReceiveAd(Ad ad) {

				}
			});
			
			
			// The banner is created in code and added to this container, so the layout must
			// contain that id whenever ads are enabled.
			RelativeLayout admobLyt = findViewById(R.id.applovinadd);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			adView.loadAd(new AdRequest.Builder().build());
			admobLyt.addView(adView);
		}
		
		fblike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String fbpageurl = "https://www.facebook.com/examplepage";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(fbpageurl));
				startActivity(intent);

			}
		});
		
		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Hi Guys!!! get the amazing wallpapers with impressive graphics and features, simply from Play Store..Download this app for free at  https://play.google.com/store/apps/details?id=com.dramebex.festivalwallpaper");
				startActivity(Intent.createChooser(share, "Share via"));
			}
		});
		
		whatsappBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// WhatsApp is probed by package name; without it the user is told so and sent to
				// its store listing instead of sharing.
				if(!whatsappInstalledOrNot())
				{
					Toast.makeText(SettingActivity.this, "Whatsapp Application is not installed",Toast.LENGTH_LONG).show();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
				}
				else
				{
					Intent waIntent = new Intent(Intent.ACTION_SEND);
				    waIntent.setType("text/plain");

				    String shareBody = "Hi Guys!!! get the amazing wallpapers with impressive graphics and features, simply from Play Store..Download this app for free at  https://play.google.com/store/apps/details?id=com.dramebex.festivalwallpaper";

				    //Find the whatsapp package and set it to waIntent
				    waIntent.setPackage("com.whatsapp");

				    if (waIntent != null) {
				        
				        waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				        // The package is already fixed on the intent, so the chooser is limited to
				        // WhatsApp's share targets.
				        startActivity(Intent.createChooser(waIntent, "Share with"));
				    }					
				}
			
			}
		});

		moreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String moreappurl = "http://moreapps.example/webmoreapp/wallpaper/latestWallpapers.php?packagename=com.common.livewallpaper";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(moreappurl));
				startActivity(intent);

			}
		});
	}

	/**
	 * getApplicationInfo throws NameNotFoundException when no package has that name, which is
	 * mapped to false; flag 0 asks for no extra metadata.
	 */
	private boolean whatsappInstalledOrNot() {
		 PackageManager pm = getPackageManager();
		    boolean app_installed = false;
		    try {
		        pm.getApplicationInfo("com.whatsapp", 0);
		        app_installed = true;
		    } catch (PackageManager.NameNotFoundException e) {
		        app_installed = false;
		    }
		    return app_installed;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Set before either outcome so the onPause that follows finishing or the dialog leaves
			// adshow as it is.
			AdshowVariables.check = true;
			// Once a dialog button has stored the rate flag, back always finishes; otherwise only
			// even creation counts bring up the dialog.
			if(!preferences.getRateThisAppPref()){
				if (preferences.getRateThisAppCount()%2 == 0) {
					rateDialogBox();
					// Consumed, so default handling does not finish the screen under the dialog.
					return true;
				}else {
					finish();
				}
			}else {
				finish();
			}
		}
		// Reached for every other key and for back after finish(), so default handling still runs.
		return super.onKeyDown(keyCode, event);			
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Callbacks required by the implemented Play services interfaces; each has an empty body.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onDisconnected() {

	}

	String Speed_controler = "speedcont";

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {

	}

	/**
	 * Cancelable with no cancel listener, so dismissing it by back or an outside tap keeps the
	 * activity open and leaves the rate flag unset.
	 */
	public void rateDialogBox() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);
		// set title
		alertDialogBuilder.setTitle("How many stars for me?");
		// set dialog message
		alertDialogBuilder
				.setMessage("Please Rate  !!")
				.setCancelable(true)
				.setPositiveButton("Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, close
								// current activity
								dialog.cancel();
								// Later finishes without storing the flag, so the dialog can
								// return on a later even-numbered visit.
								finish();
							}
						})
				.setNegativeButton("Need Improvement",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Storing the flag makes onKeyDown finish directly from now on;
								// the activity itself stays open behind the email chooser.
								preferences.setRateThisAppPref(true);
								Intent emailIntent = new Intent(
										Intent.ACTION_SEND);
								emailIntent.setType("text/plain");
								emailIntent
										.putExtra(Intent.EXTRA_EMAIL,
												new String[] { "promotions@developer.example" });
								emailIntent
										.putExtra(Intent.EXTRA_SUBJECT,
												"Feedback for Happy Diwali Live wallpaper :");
								emailIntent.putExtra(Intent.EXTRA_TEXT,
										"Insert your feedback");

								startActivity(Intent.createChooser(
										emailIntent, "Send mail..."));

							}
						})
				.setNeutralButton("Love It",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Same flag as the feedback path, then the store listing is opened
								// through a market URI while this activity stays open.
								preferences.setRateThisAppPref(true);
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dramebex.festivalwallpaper")));
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	protected void onPause() {
		// check is false from onCreate until back is pressed, so leaving the screen any other way
		// stops a pending interstitial from showing.
		if (!AdshowVariables.check) {
			AdshowVariables.adshow = false;
		}
		super.onPause();
	}

}
