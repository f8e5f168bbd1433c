/*
 * Turns the device's flash LED on and off from one image button, and also shows a banner ad and a
 * rewarded video ad. onCreate keeps the screen on and sets up the reward ad and the banner before
 * setupTorch. setupTorch reads the flash feature, opens the legacy Camera on releases before API
 * 23, and installs the click listener that toggles torchOn. The camera is released in onStop and
 * opened again through setupTorch in onRestart, so the lifecycle callbacks and the listener share
 * the camera, cameraOpened and torchOn fields. The static rewardLoaded flag limits the automatic
 * reward ad show to once per process.
 */
package email.fire.flashlightl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TorchActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Copy of the camera settings taken right after Camera.open, set only on the pre-API-23 path;
     * the listener edits its flash mode and writes it back with setParameters, since edits to this
     * copy alone do not reach the camera.
     */
    private Camera.Parameters cameraParams;
    private ImageView torchButton;
    /**
     * Consulted only by the API 23 and later branch of the listener; the legacy branch relies on
     * cameraOpened instead.
     */
    private boolean hasFlash;
    private Camera camera;
    /**
     * Becomes true only after both open() and getParameters() succeed, so the legacy branch never
     * touches a null camera or cameraParams.
     */
    private boolean cameraOpened = false;
    /**
     * Tracks which state the button icon shows; both listener branches flip it together with the
     * icon.
     */
    private boolean torchOn = false;
    private AdView adView;
    private LinearLayout torchLayout;
    private RewardedVideoAd rewardAd;
    /**
     * Static, so it outlives this activity instance and is seen by any later instance in the same
     * process.
     */
    private static boolean rewardLoaded;

    /**
     * Hashes the string's bytes in the platform default charset and returns the 16-byte digest as
     * 32 lowercase hex characters.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF gives the unsigned byte value, so a byte of -1 becomes "ff"
                // and not "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Values below 16 come out as one character, for example 0x0a gives "a", so
                // padding to "0a" keeps two characters per byte.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable, after the stack trace is printed;
        // callers then get this fixed constant and not a digest.
        return "28C057998BF104DDC78BE1D6F9DFEEDB";
    }

    /**
     * Initializes the ads SDK with the app id and loads a default request into the banner view;
     * any exception inside the try is printed and leaves the banner unloaded.
     */
    private void setupBannerAd() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        adView = (AdView) findViewById(R.id.addMobBanner_id);
        try {
            String md5 = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            md5(md5).toUpperCase();
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adRequest.isTestDevice(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Runs from onCreate and from onRestart; each run looks the views up again and replaces the
     * click listener. An exception anywhere is swallowed, and one thrown before the listener is
     * set leaves the button without a handler.
     */
    private void setupTorch() {
        try {
            hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            torchButton = (ImageView) findViewById(R.id.imBtn);
            torchLayout = (LinearLayout) findViewById(R.id.linearLayout_id_torchActivity);

            // API 23 and later switch the LED through CameraManager, which fails while this
            // activity holds the camera, so only older releases open it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getApplicationContext().getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                // If open() throws, cameraOpened stays false, and a tap then shows the error
                // dialog.
                try {
                    camera = Camera.open();
                    cameraParams = camera.getParameters();
                    cameraOpened = true;
                } catch (RuntimeException ex) {
                    //do nothing
                }
            }

            torchButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // API 23 and later switch the LED through CameraManager. Older releases
                    // drive it through the parameters of the Camera opened in setupTorch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // torchOn and the icon flip before setTorchMode runs. A failed switch-on
                        // turns them back and says so; a failed switch-off is swallowed.
                        if (hasFlash) {
                            if (torchOn) {
                                torchButton.setImageResource(R.drawable.t_off);
                                ((TransitionDrawable) torchButton.getDrawable()).startTransition(1000);
                                torchOn = false;

                                try {
                                    CameraManager cmanager = (CameraManager)
                                            getSystemService(Context.CAMERA_SERVICE);
                                    // The first id in the list is used; with no cameras the [0]
                                    // index throws, which the catch below absorbs.
                                    String cameraId = cmanager.getCameraIdList()[0];
                                    cmanager.setTorchMode(cameraId, false);
                                    torchOn = false;
                                } catch (Exception ex) {
                                    //do nothing
                                }
                                return;
                            } else {
                                torchButton.setImageResource(R.drawable.t_on);
                                ((TransitionDrawable) torchButton.getDrawable()).startTransition(1000);
                                torchOn = true;

                                try {
                                    CameraManager cmanager = (CameraManager)
                                            getSystemService(Context.CAMERA_SERVICE);
                                    // A failure here, including an empty camera id list, lands in
                                    // the catch, which restores the off state.
                                    String cameraId = cmanager.getCameraIdList()[0];
                                    cmanager.setTorchMode(cameraId, true);
                                    torchOn = true;
                                } catch (Exception ex) {
                                    // Uses torch_off with no transition, unlike the t_off icon
                                    // used for a normal switch-off.
                                    torchButton.setImageResource(R.drawable.torch_off);
                                    torchOn = false;
                                    Toast.makeText(TorchActivity.this, "Unable to switch on the flash.",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(TorchActivity.this, "No flash available on your device.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (cameraOpened) {
                            if (!torchOn) {
                                torchButton.setImageResource(R.drawable.t_on);
                                ((TransitionDrawable) torchButton.getDrawable()).startTransition(1000);
                                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                camera.setParameters(cameraParams);
                                // Preview runs while the torch is lit and is stopped again when it
                                // is switched off.
                                camera.startPreview();
                                torchOn = true;
                            } else {
                                torchButton.setImageResource(R.drawable.t_off);
                                ((TransitionDrawable) torchButton.getDrawable()).startTransition(1000);
                                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                camera.setParameters(cameraParams);
                                camera.stopPreview();
                                torchOn = false;
                            }
                        } else {
                            // Reached when open() failed or found no flash; pressing OK dismisses
                            // the dialog and closes the activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(TorchActivity.this);
                            builder.setTitle("Error...");
                            builder.setMessage("FlashLight is not available on this device!!!");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            //do nothing...
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so back leaves the app.
        finishAffinity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so the screen does not time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before setupBannerAd and setupTorch, which look up views by id.
        setContentView(R.layout.activity_torch);
        setupRewardAd();
        setupBannerAd();
        getSupportActionBar().setTitle("");
        setupTorch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Frees the rewarded ad instance; onPause and onResume below forward the same lifecycle to
        // it.
        rewardAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.torch:
                // The torch item shows the toggle button and hides the layout, and the screen item
                // does the reverse.
                torchLayout.setVisibility(View.GONE);
                torchButton.setVisibility(View.VISIBLE);
                return true;
            case R.id.screen:
                torchLayout.setVisibility(View.VISIBLE);
                torchButton.setVisibility(View.GONE);
                return true;
            case R.id.transition:
                Intent intent = new Intent(TorchActivity.this, MainActivity.class);
                startActivityForResult(intent, 13);
                return true;
            case R.id.PrivacyPolicy:
                Intent intent1 = new Intent(TorchActivity.this, PrivacyPolicy.class);
                startActivityForResult(intent1, 18);
                return true;
            case R.id.proVersion_menu_id:
                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/details?id=com.example.flashlightpro");
                // If no app can handle this view intent, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            this,
                            " unable to find market app",
                            Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                // Every other item is reported as handled as well.
                return true;
        }
    }

    @Override
    protected void onPause() {
        rewardAd.pause(this);
        super.onPause();
    }


    @Override
    protected void onResume() {
        rewardAd.resume(this);
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // camera is null on API 23 and later or when no flash feature was found. Nulling it after
        // release keeps a later onStop from releasing it twice, and onRestart opens it again.
        if (camera != null) {
            // onRestart always follows onStop, so setupTorch there finds camera null and opens it
            // again.
            camera.release();
            camera = null;
            cameraOpened = false;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setupTorch();
    }

    /**
     * Gets the rewarded ad instance for this activity, registers this activity as its listener and
     * starts a load. The load completes later, so isLoaded below is true only if an ad is already
     * ready; otherwise onRewardedVideoAdLoaded performs the show.
     */
    private void setupRewardAd() {

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));

        rewardAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardAd.setRewardedVideoAdListener(this);


        loadRewardAd();

        // Show the reward ad only once per process
        if (!rewardLoaded) {
            try {
                // The flag is set only when the ad was shown. Otherwise onRewardedVideoAdLoaded
                // shows it once it has loaded, and later instances in the same process then skip
                // both.
                if (rewardAd.isLoaded()) {
                    rewardAd.show();
                    rewardLoaded = true;
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
    }

    private void loadRewardAd() {
        // Loads with the ad unit id resource and a default request; success or failure arrives
        // through the listener callbacks below.
        rewardAd.loadAd(getString(R.string.ad_unit_id), new AdRequest.Builder().build());
    }


    /**
     * Of the listener callbacks, only onRewardedVideoAdLoaded acts; the others are empty.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }


    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            // Repeats the show step from setupRewardAd, unless an ad was shown before in this
            // process, and then sets the flag.
            if (!rewardLoaded && rewardAd.isLoaded()) {
                rewardAd.show();
            }
            // The flag is set even when nothing was shown, so any later loaded callback in this
            // process skips the automatic show.
            rewardLoaded = true;
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }
}
