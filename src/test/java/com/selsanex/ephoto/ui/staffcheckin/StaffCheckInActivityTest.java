/*
 * Drives StaffCheckInActivity through the same path the app takes: TabFragment's start-work
 * button, then CheckInActivity given a location fix, then the screen started after that fix.
 * Recognition is armed by clicking a button in the layout next to faceinfo. A stub face JPEG is
 * then scaled to the preview size, converted to NV21 and delivered through the shadow camera's
 * preview callback. Results are read from the showing MaterialDialog, the faceinfo text and
 * snapshots of the stub server's "locations" and "personrela" arrays. setUp fetches a token,
 * registers a front camera and stores user 1001.
 */
package com.selsanex.ephoto.ui.staffcheckin;

import static com.selsanex.ephoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.MainActivity;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.ui.CheckInActivity;
import com.selsanex.ephoto.ui.TabFragment;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServers;

/** Face check-in from a front camera frame, reached from the work tab through check-in's position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffCheckInActivityTest {
    private StubServers servers;
    private StaffCheckInActivity activity;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        HttpData.ACCESSTOKEN = HttpData.service.getAuth("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .blockingFirst().getAccess_token();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // This registers a front-facing camera with ShadowCamera so that the screen has one to
        // open.
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        // User id 1001 matches the swuserid of the link row that the last test adds in advance.
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(UserModel.class).setUserId(1001));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** Opens the screen from the work tab's start-work button, through check-in with a fix inside the section's area. */
    private void open(String name) {
        SwConstantData.peopleInfo.clear();
        // The worker name and bD "20B" seed peopleInfo. The success test later finds "20B" as
        // personProject on the uploaded location.
        SwConstantData.peopleInfo.add(new Gson().fromJson("{\"workerName\":\"" + name + "\",\"bD\":\"20B\"}", GetPersonIfoBean.DataBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabFragment tab = (TabFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The click is made only after the tab's private result field has been filled.
        waitUntil(() -> ReflectionHelpers.getField(tab, "result") != null);
        tab.requireView().findViewById(R.id.startWork).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, app.getNextStartedActivity()).setup().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.338);
        fix.setLongitude(115.044);
        // This fix at 30.338, 115.044 is what CheckInActivity accepts. The same coordinates
        // reappear on both location records.
        checkIn.locationListener.onLocationChanged(fix);
        activity = Robolectric.buildActivity(StaffCheckInActivity.class, app.getNextStartedActivity()).setup().get();
        // The camera opens asynchronously, so frames can only be delivered after the helper's
        // camera field is set.
        waitUntil(() -> camera() != null);
    }

    private Camera camera() {
        try {
            // Reads two private fields in turn: cameraHelper on the activity, then camera on the
            // helper. A renamed field surfaces as an AssertionError that carries the cause.
            Field helperField = StaffCheckInActivity.class.getDeclaredField("cameraHelper");
            helperField.setAccessible(true);
            Object helper = helperField.get(activity);
            Field cameraField = helper.getClass().getDeclaredField("camera");
            cameraField.setAccessible(true);
            return (Camera) cameraField.get(helper);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Arms recognition with the real button, then the camera delivers the face as an upright NV21 frame. */
    private void recognize(String face) throws IOException {
        byte[] jpg = Files.readAllBytes(Paths.get("stubs/data", face));
        TextView info = activity.findViewById(R.id.faceinfo);
        ((ViewGroup) ((ViewGroup) info.getParent()).getChildAt(3)).getChildAt(1).performClick();
        Camera.Size size = camera().getParameters().getPreviewSize();
        // Scaling to the preview size makes the frame length match width × height × 3 / 2, the
        // size an NV21 preview buffer has.
        shadowOf(camera()).invokePreviewCallback(nv21(Bitmap.createScaledBitmap(
                BitmapFactory.decodeByteArray(jpg, 0, jpg.length), size.width, size.height, true)));
    }

    private static byte[] nv21(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // NV21 holds a full Y plane of w·h bytes followed by interleaved V/U bytes at quarter
        // resolution. For 640×480 that is 307200 + 153600 = 460800 bytes.
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], r = c >> 16 & 255, g = c >> 8 & 255, bl = c & 255;
                // This is the BT.601 luma formula. White (255, 255, 255) gives (56100 + 128) >> 8
                // + 16 = 235, and black gives 16.
                out[y * w + x] = (byte) (((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16);
                // One chroma pair is written per 2×2 block, sampled from its top-left pixel.
                if (y % 2 == 0 && x % 2 == 0) {
                    // Chroma row y/2 is w bytes long, and x is even here, so V lands at x and U at
                    // x + 1. For w = 640, y = 2, x = 4 the index is 307200 + 640 + 4.
                    int i = w * h + y / 2 * w + x;
                    // V comes before U, as NV21 orders them. For any grey pixel the coefficients
                    // cancel and both bytes come out as 128.
                    out[i] = (byte) (((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128);
                    out[i + 1] = (byte) (((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This gives null unless the latest dialog is a MaterialDialog that is still showing,
        // which the unknown-face test relies on.
        return dialog instanceof MaterialDialog && dialog.isShowing() ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    private JSONArray table(String name) {
        synchronized (servers) {
            // The array is cloned under the servers lock, so the assertions work on a snapshot
            // while the server may still be writing.
            return (JSONArray) servers.data.getJSONArray(name).clone();
        }
    }

    @Test
    public void knownFaceClocksInLinksRealNameAndShowsSuccess() throws IOException {
        open("张建国");
        recognize("face1.jpg");
        // A success writes two location records and shows the success message. The wait covers
        // both because they may arrive in either order.
        waitUntil(() -> table("locations").size() == 2 && "考勤打卡成功".equals(dialogText()));
        String info = ((TextView) activity.findViewById(R.id.faceinfo)).getText().toString();
        assertTrue(info, info.contains("姓名：张建国") && info.contains("手机号：13900000001") && info.endsWith("单位：临空港城建设有限公司"));
        JSONArray locs = table("locations");
        // Sorting on whether deviceSn is present puts false before true, so index 0 is the upload
        // record and index 1 is the attendance card.
        locs.sort(Comparator.comparing(o -> ((JSONObject) o).containsKey("deviceSn")));
        JSONObject upload = locs.getJSONObject(0), card = locs.getJSONObject(1);
        assertEquals("20B", upload.getString("personProject"));
        assertEquals(30.338, upload.getDoubleValue("locationLat"), 0);
        assertEquals(115.044, upload.getDoubleValue("locationLng"), 0);
        assertEquals(30.338, card.getDoubleValue("locationLat"), 0);
        assertEquals(115.044, card.getDoubleValue("locationLng"), 0);
        assertEquals("临空港城建设有限公司", upload.getString("personCompany"));
        assertEquals("1002760", card.getString("personProject"));
        assertEquals("420704198203150031", card.getString("personIDCard"));
        assertEquals(2, card.getIntValue("attendType"));
        assertEquals("张建国20B", card.getString("deviceSn"));
        // The real-name link is written separately and may land after the dialog, so it has its
        // own wait.
        waitUntil(() -> table("personrela").size() == 1);
        assertEquals("420704198203150031", table("personrela").getJSONObject(0).getString("userIDCard"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the success dialog finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAnArmedFrameIsSearchedAndAnUnknownFaceRestartsTheCamera() throws IOException {
        open("张建国");
        Camera.Size size = camera().getParameters().getPreviewSize();
        // An all-zero frame sent before arming must leave the preview running and trigger no
        // search.
        shadowOf(camera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(shadowOf(camera()).isPreviewing());
        TextView info = activity.findViewById(R.id.faceinfo);
        recognize("face3.jpg");
        waitUntil(() -> info.getText().toString().startsWith("人员未识别"));
        assertEquals(View.VISIBLE, info.getVisibility());
        // An unknown face leaves the camera previewing and writes no location records.
        assertTrue(shadowOf(camera()).isPreviewing());
        assertTrue(table("locations").isEmpty());
        assertNull(dialogText());
        HttpData.ACCESSTOKEN = "";
        // With the access token cleared, the next frame ends with the screen finishing.
        shadowOf(camera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFaceWithoutItsCompanyStillClocksIn() throws IOException {
        synchronized (servers) {
            // This drops one entry from the first stored face's user_info, which the test name
            // calls the face's company. Clock-in must still succeed without it.
            servers.data.getJSONArray("faces").getJSONObject(0).getJSONObject("user_info").remove("2");
        }
        open("张建国");
        recognize("face1.jpg");
        waitUntil(() -> "考勤打卡成功".equals(dialogText()));
        assertEquals(2, table("locations").size());
    }

    @Test
    public void faceOutsideTheProjectFailsAndAnExistingLinkIsKept() throws IOException {
        synchronized (servers) {
            servers.data.getJSONArray("personrela").add(JSONObject.parseObject(
                    "{\"swuserid\":1001,\"swusername\":\"张建国\",\"userIDCard\":\"420704198203150031\"}"));
        }
        open("周强");
        recognize("face5.jpg");
        waitUntil(() -> "录入人脸不清晰或此人不存在项目中，请检查后重试".equals(dialogText()));
        String info = ((TextView) activity.findViewById(R.id.faceinfo)).getText().toString();
        assertTrue(info, info.contains("姓名：周强"));
        assertTrue(table("locations").isEmpty());
        // After the failure the existing link still holds the same ID card, and the screen stays
        // open for a retry.
        assertEquals("420704198203150031", table("personrela").getJSONObject(0).getString("userIDCard"));
        assertFalse(activity.isFinishing());
    }
}
