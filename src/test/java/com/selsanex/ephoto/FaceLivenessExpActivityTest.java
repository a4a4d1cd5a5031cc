/*
 * Drives the face sign-in screen against stub servers by feeding FaceLivenessExpActivity a passed
 * liveness result through TestSupport.signIn. After each sign-in it checks one of two outcomes:
 * either the main screen starts with the signed-in person's details in SwConstantData, or a
 * refusal dialog appears and the screen closes. Between sign-ins the stub data is edited to change
 * who is on site and which faces are known. SwConstantData's lists and HttpData.ACCESSTOKEN are
 * static, so setUp resets them before every test.
 */
package com.selsanex.ephoto;

import static com.selsanex.ephoto.TestSupport.face;
import static com.selsanex.ephoto.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

/** Face sign-in after a passed liveness check, and each way it is refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    /**
     * Started fresh for each test and stopped in tearDown; its data field holds the JSON the stubs
     * answer from.
     */
    private StubServers servers;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        // An empty token makes signIn wait for the screen to fetch a new one, rather than pass at
        // once on a token left over from an earlier test.
        HttpData.ACCESSTOKEN = "";
        SwConstantData.peopleInfo.clear();
        SwConstantData.callPhone.clear();
        SwConstantData.userName.clear();
        SwConstantData.userIDCard.clear();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void eachSignInKeepsOnlyItsOwnOnSitePeopleAndOpensTheMainScreen() throws Exception {
        // Edits to the stub data are made while holding the lock on servers, as are the other
        // edits in these tests.
        synchronized (servers) {
            // 陈静 is on site with a face of her own; 赵敏 stays off site.
            servers.data.getJSONArray("people").getJSONObject(3).put("status", 1);
            // The new face record's user_id is the ID number later expected in userIDCard, with
            // "_1" appended.
            servers.data.getJSONArray("faces").add(JSON.parseObject("{\"user_id\":\"420704199702210064_1\",\"group_id\":\"EZhou_2020\",\"image\":\"face4.jpg\"}"));
        }
        FaceLivenessExpActivity activity = signIn(face("face1.jpg"));
        TestSupport.waitUntil(activity::isFinishing);
        // getNextStartedActivity removes the intent it returns, so the second sign-in below reads
        // its own start and not this one.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张建国", SwConstantData.peopleInfo.get(0).getWorkerName());
        assertEquals("[13900000001]", SwConstantData.callPhone.toString());
        assertEquals("[张建国]", SwConstantData.userName.toString());
        assertEquals("[420704198203150031]", SwConstantData.userIDCard.toString());

        activity = signIn(face("face4.jpg"));
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The list holds one entry, not two: a later sign-in replaces the earlier person's details
        // instead of adding to them.
        assertEquals(1, SwConstantData.peopleInfo.size());
        assertEquals("陈静", SwConstantData.peopleInfo.get(0).getWorkerName());
        assertEquals("[13900000004]", SwConstantData.callPhone.toString());
        assertEquals("[420704199702210064]", SwConstantData.userIDCard.toString());

        // face2 belongs to someone who is not on site, so this sign-in is refused with a dialog
        // and no screen is started.
        signIn(face("face2.jpg"));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("人员不在场，无法使用", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The refusal also leaves the person list empty, clearing what the previous sign-in
        // stored.
        assertTrue(SwConstantData.peopleInfo.isEmpty());
    }

    @Test
    public void eachRefusalShowsItsDialogAndCloses() throws Exception {
        // A blank 64x64 JPEG contains no face, which gives the first refusal.
        BufferedImage grey = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(grey, "jpg", jpg);
        // Each row pairs the base64 image handed to the screen with the exact dialog text expected
        // for it.
        String[][] cases = {
                {Base64.getEncoder().encodeToString(jpg.toByteArray()), "图片中没有人脸，请检查图片质量"},
                {face("face3.jpg"), "未找到匹配用户，请确认人脸库中是否存在此用户"},
                {Base64.getEncoder().encodeToString("not an image".getBytes()), "人脸不符合匹配要求："},
                {face("face5.jpg"), "无人员信息"},
                {face("face1.jpg"), "未检测到人脸的匹配数据"}};
        for (String[] c : cases) {
            // Only the last case empties the known faces, so the earlier cases still run against
            // the stub's face list; moving it earlier would change their outcomes.
            if (c[1].startsWith("未检测")) {
                synchronized (servers) {
                    servers.data.getJSONArray("faces").clear();
                }
            }
            FaceLivenessExpActivity activity = signIn(c[0]);
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], dialog.getContentView().getText().toString());
            // Confirming the dialog is what closes the screen.
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(activity.isFinishing());
        }
        // No refusal stores any person.
        assertTrue(SwConstantData.peopleInfo.isEmpty());
    }
}
