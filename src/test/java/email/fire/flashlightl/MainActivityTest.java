/*
 * Robolectric tests for the fade screen, reached as in the app: openFade opens the torch screen
 * through the launcher, clicks its transition item and builds MainActivity from the intent that
 * click started. Launching, menu clicks and the view-swap check come from the torch tests' static
 * helpers, and the ad test relies on newProcess clearing static flags set by earlier tests.
 */
package email.fire.flashlightl;

import static email.fire.flashlightl.TorchActivityTest.adLogs;
import static email.fire.flashlightl.TorchActivityTest.assertScreenSwaps;
import static email.fire.flashlightl.TorchActivityTest.assertStarts;
import static email.fire.flashlightl.TorchActivityTest.newProcess;
import static email.fire.flashlightl.TorchActivityTest.openTorch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the fade screen from the torch screen's menu item. */
    private static MainActivity openFade() {
        // assertStarts fails unless the transition item starts MainActivity, and that exact intent
        // is then used, so the fade screen is created with whatever the torch screen put in it.
        Intent started = assertStarts(MainActivity.class, openTorch().get(), R.id.transition);
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** The colour that a tap on the picture starts the fade from. */
    private static int tapAndGetFadeStart(ImageView picture) {
        // The click must leave a TransitionDrawable whose first layer is a ColorDrawable; anything
        // else fails on a cast rather than on an assertion.
        picture.performClick();
        TransitionDrawable fade = (TransitionDrawable) picture.getDrawable();
        return ((ColorDrawable) fade.getDrawable(0)).getColor();
    }

    @Test
    public void tapsAlternateFadeOnAndOff() {
        ImageView picture = openFade().findViewById(R.id.imageViewID);
        // Three taps read black, white, black: the start colour flips on every tap, so a tap that
        // skipped the flip would show two equal colours in a row.
        assertEquals(Color.BLACK, tapAndGetFadeStart(picture));
        assertEquals(Color.WHITE, tapAndGetFadeStart(picture));
        assertEquals(Color.BLACK, tapAndGetFadeStart(picture));
    }

    @Test
    public void screenAndTransitionItemsSwapBrightScreenAndPicture() {
        assertScreenSwaps(openFade(), R.id.linearLayout_id_mainActivity, R.id.imageViewID, R.id.transition);
    }

    @Test
    public void torchItemOpensTorchScreen() {
        assertStarts(TorchActivity.class, openFade(), R.id.torch);
    }

    @Test
    public void rewardAdIsLoadedAndShown() {
        // Without this reset, a flag left set by an earlier test in the same process could leave
        // the count below short of 2.
        newProcess();
        openFade();
        // one for the torch screen that opened it, one for the fade screen
        assertEquals(2, adLogs("rewarded video ad shown"));
    }

    @Test
    public void privacyPolicyFromBothScreensShowsTitlesAndTexts() {
        assertStarts(PrivacyPolicy.class, openTorch().get(), R.id.PrivacyPolicy);
        Intent started = assertStarts(PrivacyPolicy.class, openFade(), R.id.PrivacyPolicy);
        Activity policy = Robolectric.buildActivity(PrivacyPolicy.class, started).setup().get();

        assertEquals("The Privacy Policy was last modified on 14.11.2017", text(policy, R.id.textViewText1PrivacyPolicy_id));
        assertEquals("Information collection and use:", text(policy, R.id.textViewTitle2PrivacyPolicy_id));
        assertEquals("In-app Permissions:", text(policy, R.id.textViewTitle3PrivacyPolicy_id));
        assertEquals("1. Internet.", text(policy, R.id.textViewText3PrivacyPolicy_id));
        assertEquals("The app uses the Internet to load its ads.", text(policy, R.id.textViewText4PrivacyPolicy_id));
        assertEquals("2. Camera.", text(policy, R.id.textViewText5PrivacyPolicy_id));
        // Only the openings of these two texts are fixed, so the rest of each can change without
        // failing the test.
        assertTrue(text(policy, R.id.textViewText2PrivacyPolicy_id).startsWith("We do not collect"));
        assertTrue(text(policy, R.id.textViewText6PrivacyPolicy_id).startsWith("This permission"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
