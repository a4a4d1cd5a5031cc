package com.selsanex.ephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

/** J2: face sign-in after a passed liveness check, and each way it is refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    private StubServers servers;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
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

    private FaceLivenessExpActivity signIn(String base64) {
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        TestSupport.waitUntil(() -> !HttpData.ACCESSTOKEN.isEmpty());
        ImageInfo image = new ImageInfo();
        image.setBase64(base64);
        HashMap<String, ImageInfo> map = new HashMap<>();
        map.put("bestImage0", image);
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", map, map, 1);
        return activity;
    }

    private static String face(String name) throws Exception {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(new File("stubs/data", name).toPath()));
    }

    @Test
    public void knownFaceOnSiteOpensMainScreen() throws Exception {
        FaceLivenessExpActivity activity = signIn(face("face1.jpg"));
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张建国", SwConstantData.peopleInfo.get(0).getWorkerName());
        assertEquals("[13900000001]", SwConstantData.callPhone.toString());
        assertEquals("[张建国]", SwConstantData.userName.toString());
        assertEquals("[420704198203150031]", SwConstantData.userIDCard.toString());
    }

    @Test
    public void eachRefusalShowsItsDialogAndCloses() throws Exception {
        BufferedImage grey = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(grey, "jpg", jpg);
        String[][] cases = {
                {Base64.getEncoder().encodeToString(jpg.toByteArray()), "图片中没有人脸，请检查图片质量"},
                {face("face3.jpg"), "未找到匹配用户，请确认人脸库中是否存在此用户"},
                {Base64.getEncoder().encodeToString("not an image".getBytes()), "人脸不符合匹配要求："},
                {face("face5.jpg"), "无人员信息"},
                {face("face2.jpg"), "人员不在场，无法使用"},
                {face("face1.jpg"), "未检测到人脸的匹配数据"}};
        for (String[] c : cases) {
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
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(activity.isFinishing());
        }
        assertTrue(SwConstantData.peopleInfo.isEmpty());
    }
}
