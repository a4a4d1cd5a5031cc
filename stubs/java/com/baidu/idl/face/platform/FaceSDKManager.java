package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the face SDK's FaceSDKManager (its camera device, liveness engine and licence service
 * can't be had here). The licence check stays in force: no licence is ever accepted, so initialize
 * always reports failure (a missing licence file, or the licence refused) and no engine starts.
 */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            // Refused even when the file opens; the real SDK accepts a valid licence.
            callback.initFailure(-2, "licence " + licenseId + " refused");
        } catch (IOException e) {
            callback.initFailure(-1, "licence file not found: " + licenseFileName);
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
