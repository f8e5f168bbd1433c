/*
 * Shows a static privacy policy screen by inflating its layout and writing fixed strings into its
 * text views.
 */
package email.fire.flashlightl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class PrivacyPolicy extends AppCompatActivity {
    private TextView text1View;
    private TextView text2View;
    private TextView text3View;
    private TextView text4View;
    private TextView text5View;
    private TextView text6View;
    private TextView title2View;
    private TextView title3View;

    /**
     * Looks up the views by id in the layout set in onCreate, so it must run after setContentView;
     * called earlier, findViewById returns null and the setText calls below would throw
     * NullPointerException.
     */
    private void bindViews() {
        title2View = (TextView) findViewById(R.id.textViewTitle2PrivacyPolicy_id);
        title3View = (TextView) findViewById(R.id.textViewTitle3PrivacyPolicy_id);
        text1View = (TextView) findViewById(R.id.textViewText1PrivacyPolicy_id);
        text2View = (TextView) findViewById(R.id.textViewText2PrivacyPolicy_id);
        text3View = (TextView) findViewById(R.id.textViewText3PrivacyPolicy_id);
        text4View = (TextView) findViewById(R.id.textViewText4PrivacyPolicy_id);
        text5View = (TextView) findViewById(R.id.textViewText5PrivacyPolicy_id);
        text6View = (TextView) findViewById(R.id.textViewText6PrivacyPolicy_id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        bindViews();
        // These strings are set in code rather than taken from resources, so they replace any text
        // the layout declares for those views and are not localized.
        text1View.setText("The Privacy Policy was last modified on 14.11.2017");
        text2View.setText("We do not collect personal information. Personal information includes your geografic area information, names, physical addresses, email addresses, messages, SSN, call history, and etc. \n\nOur Application collect don't collecting any information from your device.");
        text5View.setText("2. Camera.");
        text6View.setText("This permission allows our apps to access your camera to enable flash light torch.\n");
        title2View.setText("Information collection and use:");
        title3View.setText("In-app Permissions:");

    }
}
