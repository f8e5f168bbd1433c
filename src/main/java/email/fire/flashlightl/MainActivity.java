/*
 * Runs the main screen: it keeps the display on, loads a rewarded video ad and shows it at most
 * once per process, and lets the user switch between a full-screen layout and a tappable image
 * whose drawable cross-fades. The static adLoaded flag is shared by initAds and
 * onRewardedVideoAdLoaded, so whichever sees a loaded ad first shows it and the other stays quiet.
 * Options-menu items open the torch or privacy screens or swap which of the two views is visible,
 * and the lifecycle methods forward pause, resume and destroy to the ad object.
 */
package email.fire.flashlightl;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private RewardedVideoAd rewardedAd;
    /**
     * Static, so it survives activity recreation; once set, neither initAds nor
     * onRewardedVideoAdLoaded shows another ad until the process ends.
     */
    private static boolean adLoaded;
    private ImageView imageView;
    private LinearLayout linearLayout;
    /**
     * Tracks which drawable the next tap loads: false means the next tap loads trans, true means
     * it loads trans_off.
     */
    boolean transitionOn = false;

    /**
     * Registers this activity as the ad listener before loading, so the load result reaches
     * onRewardedVideoAdLoaded; the ad is shown here only if it already reports loaded right after
     * the load request.
     */
    private void initAds() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        if (!adLoaded) {
            try {
                // This is set only when the ad was shown. Otherwise onRewardedVideoAdLoaded shows
                // it once it has loaded.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                    adLoaded = true;
                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        initAds();
        getSupportActionBar().setTitle("");
        imageView = (ImageView) findViewById(R.id.imageViewID);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout_id_mainActivity);
        imageView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                // Each tap loads a fresh drawable and plays its 4000 ms transition; the cast
                // assumes trans and trans_off are TransitionDrawable resources, otherwise it
                // throws ClassCastException.
                if (!transitionOn) {
                    imageView.setImageResource(R.drawable.trans);
                    ((TransitionDrawable) imageView.getDrawable()).startTransition(4000);
                    transitionOn = true;
                } else {
                    imageView.setImageResource(R.drawable.trans_off);
                    ((TransitionDrawable) imageView.getDrawable()).startTransition(4000);
                    transitionOn = false;
                }
            }
        });
    }

    private void  loadRewardedAd() {

            rewardedAd.loadAd(getString(R.string.ad_unit_id), new AdRequest.Builder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The screen and transition items only swap visibility between linearLayout and imageView;
        // any id not matched below still returns true, so the menu event counts as handled.
        int id = item.getItemId();
        if (id == R.id.torch) {
            startActivityForResult(new Intent(this, TorchActivity.class), 12);
            return true;
        }
        if (id == R.id.screen) {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            return true;
        }
        if (id == R.id.transition) {
            linearLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            return true;
        }
        if (id == R.id.PrivacyPolicy) {
            startActivityForResult(new Intent(this, PrivacyPolicy.class), 19);

            return true;
        }

        return true;
    }


    @Override
    protected void onPause() {
        rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        rewardedAd.resume(this);
        super.onResume();
    }

    /**
     * A failed load is ignored here, so no ad appears and no new load is started.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * This repeats the steps of the block in initAds, unless an ad was shown before in this
     * process, and then sets the flag.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            if (!adLoaded && rewardedAd.isLoaded()) {
                rewardedAd.show();
            }
            // Set even when isLoaded is false, so this callback never tries to show an ad again in
            // this process.
            adLoaded = true;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }
}
