/*
 * Robolectric tests for the torch screen, plus static helpers that the fade tests reuse. openTorch
 * grants CAMERA, launches StartActivity and builds TorchActivity from the intent it started;
 * assertStarts and assertScreenSwaps drive menu items through the shadow activity. Flash exists
 * only after cameraWithFlash adds camera "0" and the flash feature, so tests that skip it see a
 * device without flash. The fields camera, rewardLoaded and adLoaded are read or set by name
 * through reflection, so renaming them breaks these tests.
 */
package email.fire.flashlightl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TorchActivityTest {

    /** Opens the torch screen the way the app does: the launcher, with CAMERA granted, starts it. */
    static ActivityController<TorchActivity> openTorch() {
        // The grant must come before the launch; otherwise StartActivity asks for the permission
        // instead of taking the path that opens this screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(TorchActivity.class, startedBy(StartActivityTest.launch())).setup();
    }

    /** The intent that the activity started last. */
    static Intent startedBy(Activity activity) {
        // The shadow removes the intent it returns, so each started activity is handed out only
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the menu item and checks that it starts the expected screen; gives its intent. */
    static Intent assertStarts(Class<?> expected, Activity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        Intent started = startedBy(activity);
        // A click that starts nothing leaves started null, and the test fails here with a
        // NullPointerException.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static CameraManager cameraWithFlash() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera id "0" is the one whose torch mode the tests read back.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return manager;
    }

    private static int tapAndGetPicture(ImageView button) {
        button.performClick();
        assertTrue(button.getDrawable() instanceof TransitionDrawable);
        // The resource the drawable was inflated from tells the on picture from the off picture.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void buttonSwitchesTorchOnAndOffWithoutHoldingTheCamera() {
        CameraManager manager = cameraWithFlash();
        TorchActivity activity = openTorch().get();
        // On the default SDK level the activity keeps no Camera object: the torch state is read
        // from CameraManager only.
        assertNull(ReflectionHelpers.getField(activity, "camera"));
        ImageView button = activity.findViewById(R.id.imBtn);

        // First tap: on picture and torch on; second tap: off picture and torch off.
        assertEquals(R.drawable.t_on, tapAndGetPicture(button));
        assertTrue(shadowOf(manager).getTorchMode("0"));
        assertEquals(R.drawable.t_off, tapAndGetPicture(button));
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void withoutFlashTapShowsToast() {
        // cameraWithFlash is not called here, so the tap meets a device without flash.
        TorchActivity activity = openTorch().get();
        activity.findViewById(R.id.imBtn).performClick();
        assertEquals("No flash available on your device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsScreenOnAndBackLeaves() {
        TorchActivity activity = openTorch().get();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void belowApi23ButtonDrivesCameraReleasedOnStopAndOpenedAgainOnRestart() {
        // SDK_INT 22, below 23, sends the activity down its older Camera path, which the
        // assertions below check through the camera field.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT",
                Build.VERSION_CODES.LOLLIPOP_MR1);
        cameraWithFlash();
        ActivityController<TorchActivity> controller = openTorch();
        ImageView button = controller.get().findViewById(R.id.imBtn);
        assertEquals(R.drawable.t_on, tapAndGetPicture(button));
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        // The screen is stopped with the torch on, and the camera must be released anyway.
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        controller.restart().start().resume();
        // The first tap after restart shows the off picture, so the on state outlived the stop;
        // the next tap must open a new camera with torch mode and preview running.
        assertEquals(R.drawable.t_off, tapAndGetPicture(button));
        assertEquals(R.drawable.t_on, tapAndGetPicture(button));
        Camera reopened = ReflectionHelpers.getField(controller.get(), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, reopened.getParameters().getFlashMode());
        assertTrue(shadowOf(reopened).isPreviewing());
    }

    /** The item screen shows the bright screen and hides the other view; backItem turns them back. */
    static void assertScreenSwaps(Activity activity, int bright, int other, int backItem) {
        shadowOf(activity).clickMenuItem(R.id.screen);
        assertEquals(View.VISIBLE, activity.findViewById(bright).getVisibility());
        assertEquals(View.GONE, activity.findViewById(other).getVisibility());
        shadowOf(activity).clickMenuItem(backItem);
        assertEquals(View.GONE, activity.findViewById(bright).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(other).getVisibility());
    }

    @Test
    public void screenAndTorchItemsSwapBrightScreenAndButton() {
        assertScreenSwaps(openTorch().get(), R.id.linearLayout_id_torchActivity, R.id.imBtn, R.id.torch);
    }

    @Test
    public void proVersionOpensStoreLinkOrToastsWithoutMarket() {
        TorchActivity activity = openTorch().get();
        shadowOf(activity).clickMenuItem(R.id.proVersion_menu_id);
        Intent market = startedBy(activity);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.flashlightpro",
                market.getDataString());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no activity resolves, so the second click takes the no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.proVersion_menu_id);
        // The expected toast text starts with a space and must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerGetsRequestAndRewardAdIsShown() {
        // The secure id is stored before the screen is created, so the activity reads this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        newProcess();
        openTorch();
        // The ad classes log banner request taken from loadAd, and rewarded video ad shown from
        // show only while an ad is loaded and not paused, so each count here is one.
        assertEquals(1, adLogs("banner request taken"));
        assertEquals(1, adLogs("rewarded video ad shown"));
    }

    /** Clears the once-per-process reward ad flags, which a test before may have set. */
    static void newProcess() {
        ReflectionHelpers.setStaticField(TorchActivity.class, "rewardLoaded", false);
        ReflectionHelpers.setStaticField(MainActivity.class, "adLoaded", false);
    }

    /** How many ad stand-in log lines start with the text. */
    static int adLogs(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // A prefix match is used because show appends the ad unit id after the text.
            count += item.msg.startsWith(text) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void md5IsLowercaseHexWithPaddedBytes() {
        // The digest starts with 0c, so a byte below 16 must print as two digits.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", TorchActivity.md5("a"));
    }
}
