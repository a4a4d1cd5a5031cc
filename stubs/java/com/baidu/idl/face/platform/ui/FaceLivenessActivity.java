package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Stand-in for the face SDK's liveness screen. With the licence refused (see FaceSDKManager) no camera
 * or liveness engine runs: the screen shows the prompt and a hidden background layer, and a liveness
 * result reaches it only through onLivenessCompletion (the engine's call), which shows the result's
 * message and marks the check completed when it passed.
 */
public class FaceLivenessActivity extends Activity {
    protected View mViewBg;
    protected boolean mIsCompletion = false;
    private TextView mTipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mTipsView = new TextView(this);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setText("请将脸移入取景框");
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.argb(160, 0, 0, 0));
        mViewBg.setVisibility(View.GONE);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        root.addView(mTipsView, new FrameLayout.LayoutParams(match, match));
        root.addView(mViewBg, new FrameLayout.LayoutParams(match, match));
        setContentView(root);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        if (message != null) {
            mTipsView.setText(message);
        }
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
