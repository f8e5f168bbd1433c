/*
 * Robolectric tests for the launcher activity's camera permission flow. launch resolves the
 * manifest's launch intent, checks that it names StartActivity and runs it through setup. Tests
 * then call onRequestPermissionsResult directly with request code 885 and read the outcome from
 * shadows: the last permission request, the latest dialog or toast, and the queue of started
 * activities. The boolean stored under Pref_String5 counts as proof that the torch path was taken
 * only together with a single start of TorchActivity.
 */
package email.fire.flashlightl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Passed as the permissions argument, so each grant-results array below lines up with it index
     * for index.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Starts the activity that the manifest gives the launcher. */
    static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs the lifecycle through resume, so any permission request or start made on
        // opening has happened before the caller inspects the shadow.
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /**
     * Reads false when nothing is stored, which is the state each test begins in until the
     * activity saves the flag.
     */
    private static boolean savedFlag() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Pref_String5", Context.MODE_PRIVATE)
                .getBoolean("Pref_String5", false);
    }

    /** The activity saved the flag and started the torch screen once. */
    private static void assertOpensTorch(StartActivity activity) {
        assertTrue(savedFlag());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TorchActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so this second null proves the torch
        // screen was started exactly once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutCameraAsksForItWithCode885() {
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(885, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertFalse(savedFlag());
    }

    @Test
    public void withCameraGrantedSavesFlagAndOpensTorchAlsoOnLaterStarts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartActivity activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertOpensTorch(activity);
        // A second launch with the flag already saved must still open the torch, and only once.
        assertOpensTorch(launch());
    }

    @Test
    public void grantedAnswerSavesFlagAndOpensTorch() {
        StartActivity activity = launch();
        // Drops anything queued during start-up, so the single-start check counts only what the
        // granted answer starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(885, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpensTorch(activity);
    }

    @Test
    public void deniedWithRationaleShowsDialogWhoseOkAsksAgain() {
        StartActivity activity = launch();
        // The rationale flag is set before any denial, which sends the activity to the dialog
        // instead of the settings toast.
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(885, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Some Permission required for this app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-thread work so the button's effects are complete before the dialog and
        // the last request are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The same request object means the negative button made no new request.
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        activity.onRequestPermissionsResult(885, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object with code 885 shows that the positive button asked again.
        assertNotSame(first, again);
        assertEquals(885, again.requestCode);
        assertFalse(savedFlag());
    }

    @Test
    public void deniedForGoodShowsSettingsToast() {
        StartActivity activity = launch();
        // Rationale is left false here, so a denial ends with the settings toast and no dialog.
        activity.onRequestPermissionsResult(885, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyAnswerDoesNothingAndOtherCodeFinishes() {
        StartActivity activity = launch();
        shadowOf(activity).clearNextStartedActivities();
        // Empty arrays must be handled before any index is read: no toast, dialog, start or finish
        // follows.
        activity.onRequestPermissionsResult(885, new String[0], new int[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // An unknown request code finishes the activity even with a grant, and the flag stays
        // unsaved.
        activity.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertFalse(savedFlag());
    }
}
