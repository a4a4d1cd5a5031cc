package com.selsanex.ephoto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.selsanex.ephoto.Data.HttpData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests: waits for the app's own flow (background threads and the main looper), reads toasts, and hands
 * the face sign-in a passed liveness check (the face SDK's licence stays refused).
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper and lets background threads work until done holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier done) {
        // The whole wait is limited to 15 s, however often the condition is checked.
        long end = System.currentTimeMillis() + 15000;
        // Idling once before the first check makes work already posted to the main thread count.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // Sleeping lets background threads progress. The idle after each sleep then runs
                // whatever they posted back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Text of the latest toast, whether plain or with a custom view (utilcode's). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        // utilcode's toasts carry their text in android.R.id.message. Plain toasts fall back to
        // the shadow's text.
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the face sign-in, waits for its token and hands it a passed liveness check with this image. */
    public static FaceLivenessExpActivity signIn(String base64) {
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        // The liveness result is only handed over once the token has arrived, so the check never
        // races the token request.
        waitUntil(() -> !HttpData.ACCESSTOKEN.isEmpty());
        ImageInfo image = new ImageInfo();
        image.setBase64(base64);
        HashMap<String, ImageInfo> map = new HashMap<>();
        map.put("bestImage0", image);
        // The same map serves as both image maps, and its single image is under the key
        // bestImage0.
        activity.onLivenessCompletion(FaceStatusNewEnum.OK, "ok", map, map, 1);
        return activity;
    }

    /** A face image of stubs/data in base64. */
    public static String face(String name) throws IOException {
        // The path is resolved against the working directory the tests run in.
        return Base64.getEncoder().encodeToString(Files.readAllBytes(new File("stubs/data", name).toPath()));
    }
}
