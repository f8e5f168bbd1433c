/*
 * Gates entry to TorchActivity on the camera permission and remembers a grant in a private
 * preferences file. onCreate calls initStart, which opens the torch straight away when the stored
 * flag is true or the device is at API 22 or lower; otherwise checkCameraPermission either
 * confirms the grant or starts a runtime request. The answer to that request arrives in
 * onRequestPermissionsResult, which stores the flag and opens the torch on a grant, or explains
 * and offers to ask again on a denial. The preference file and its boolean key are both named
 * Pref_String5.
 */
package email.fire.flashlightl;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartActivity extends AppCompatActivity {
    private static boolean permissionGranted;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;

    /**
     * Both buttons get the same listener, which tells them apart by the which argument; a listener
     * that handles only BUTTON_POSITIVE makes Cancel just dismiss the dialog.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", listener)
                .create()
                .show();
    }

    /**
     * Reads the stored flag first; when it is true the torch opens at once and no live permission
     * check is made.
     */
    private void initStart(){
        permissionGranted = false;
        prefs = getSharedPreferences("Pref_String5", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        permissionGranted = prefs.getBoolean("Pref_String5", false);
        if (permissionGranted) {
            startActivityForResult(new Intent(this, TorchActivity.class), 444);
            return;
        }
        try {
            // LOLLIPOP_MR1 is API 22; at that level and below the camera permission is granted at
            // install, so no request is made and the flag is not stored.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                openTorchActivity();
            } else {
                // A false result means a request dialog is already on its way, and the torch opens
                // later from onRequestPermissionsResult instead.
                if (checkCameraPermission()) {
                    openTorchActivity();
                /* Get an editor for the shared preferences */
                    prefsEditor = prefs.edit();
                    /* Remember that we have permission */
                    permissionGranted = true;
                    /* Now commit the edits. */
                    prefsEditor.putBoolean("Pref_String5", permissionGranted);
                    prefsEditor.commit();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when CAMERA is already granted; otherwise it requests it under code 885
     * and returns false at once, before the user answers.
     */
    private boolean checkCameraPermission() {
        int ResultCamera0 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<String>();
        if (ResultCamera0 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(
                    new String[listPermissionsNeeded.size()]), 885);
            return false;
        }
        return true;
    }

    private void openTorchActivity() {
        startActivityForResult(new Intent(this, TorchActivity.class), 444);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 885: {

                // CAMERA starts as granted and is overwritten by the real result; an empty
                // grantResults, as when the request is cancelled, skips all handling, so nothing
                // opens and nothing is stored.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        /* get the preference editor */
                        prefsEditor = prefs.edit();
                        /* set the permission bool */
                        permissionGranted = true;
                        /* commit */
                        prefsEditor.putBoolean("Pref_String5", permissionGranted);
                        prefsEditor.commit();
                        try {
                            openTorchActivity();
                        } catch (Exception e) {

                        }


                    } else {
                    /*
                     * The camera permission was denied.
                     * If a rationale may be shown, explain why the permission
                     * is needed and ask again when the user agrees.
                     */
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            showDialog("Some Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                // Only OK asks again, through checkCameraPermission,
                                                // which sends a fresh 885 request whose answer
                                                // returns to this method.
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkCameraPermission();
                                                    break;
                                            }
                                        }
                                    }
                            );
                        }
                        else {

                /*
                 * The permission can no longer be requested,
                 * so ask the user to enable it in the app settings.
                 */
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();

                        }

                    }

                }

            }
            break;
            // any other request code closes this screen
            default: {
                finish();
            }

        }
    }
}
