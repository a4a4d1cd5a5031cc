/*
 * Builds the splash screen under chosen permission states. With all four permissions granted, it
 * waits one second and then starts the face sign-in. When one permission is missing, it asks for
 * just that one through the grantor library's PermissionActivity, and a refusal there closes the
 * splash with a toast. Permissions are asked in the order of ASKED, so granting the first i of
 * them makes the splash stop at the next one.
 */
package com.selsanex.ephoto.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.github.dfqin.grantor.PermissionActivity;
import com.selsanex.ephoto.FaceLivenessExpActivity;
import com.selsanex.ephoto.TestSupport;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The splash asks camera, fine and coarse location and storage in turn, then opens the face sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HelloActivityTest {
    /**
     * Order matters here: the refusal test grants a prefix of this array and denies the entry that
     * follows it.
     */
    private static final String[] ASKED = {CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allGrantedOpensFaceSignInAfterOneSecond() {
        shadowOf(app).grantPermissions(ASKED);
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        // At 900 ms nothing has started yet; the further 100 ms, which reaches one second, starts
        // the face sign-in.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flags value requires CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(hello.isFinishing());
    }

    @Test
    public void eachRefusalClosesWithItsToast() {
        // Expected toast for each entry of ASKED, by index; the coarse location and storage
        // refusals both give the same short text.
        String[] toasts = {"用户拒绝了访问摄像头", "用户拒绝访问位置信息", "用户拒绝", "用户拒绝"};
        for (int i = 0; i < ASKED.length; i++) {
            // Grants every permission before index i and denies the one at i, so the splash asks
            // for exactly that one.
            shadowOf(app).grantPermissions(Arrays.copyOf(ASKED, i));
            shadowOf(app).denyPermissions(ASKED[i]);
            HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
            // The splash starts the grantor's activity with the single missing permission under
            // the "permission" extra.
            Intent ask = shadowOf(app).getNextStartedActivity();
            assertArrayEquals(new String[]{ASKED[i]}, ask.getStringArrayExtra("permission"));
            PermissionActivity grantor = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
            // The grantor is told the request was denied; clicking the negative button of the
            // dialog it then shows confirms the refusal.
            grantor.onRequestPermissionsResult(64, new String[]{ASKED[i]}, new int[]{PackageManager.PERMISSION_DENIED});
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The splash closes only after the dialog is answered, so the test waits for that
            // before reading the toast.
            TestSupport.waitUntil(hello::isFinishing);
            assertEquals(toasts[i], TestSupport.toastText());
        }
    }
}
