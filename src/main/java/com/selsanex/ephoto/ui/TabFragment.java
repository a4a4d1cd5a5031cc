/*
 * Drives the check-in tab. When the view is created it requests clock-in area JSON for the first
 * entry in SwConstantData.peopleInfo and stores the reply in result, falling back to a fixed
 * one-area polygon if the reply is "[]" or the request fails. The start and end buttons open
 * CheckInActivity with status 1 or 2, the person's BD and name, result and the fixed red line. A
 * third button opens StaffAddFragment on a review page. A text view lists the stored user names
 * and phone numbers.
 */
package com.selsanex.ephoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.Utils.Utils;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class TabFragment extends Fragment {

    private String result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps this object, and therefore result, across configuration
        // changes.
        setRetainInstance(true);
        return inflater.inflate(R.layout.one_fragment, container, false);// 关联布局文件
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // peopleInfo must hold at least one entry, or get(0) throws here and in the click
        // handlers. Until a reply arrives, result stays null, so a tap before then passes a null
        // "result".
        HttpData.webService.getclockinArea(SwConstantData.peopleInfo.get(0).getBD())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    // An empty JSON array gets the same four-point fallback as the error path, and
                    // it is identical to the redLine literal below.
                    if ("[]".equals(s)) {
                        result = "[{\"name\":\"机场红线扩范围考勤\",\"data\":[{\"latitude\": 30.35615297, \"longitude\": 115.03875313},{\"latitude\": 30.35319838, \"longitude\": 115.05679140},{\"latitude\": 30.31509547, \"longitude\": 115.04956148},{\"latitude\": 30.31821574, \"longitude\": 115.03114629}]}]";
                    } else {
                        result = s;
                    }
                }, throwable -> {
                    result = "[{\"name\":\"机场红线扩范围考勤\",\"data\":[{\"latitude\": 30.35615297, \"longitude\": 115.03875313},{\"latitude\": 30.35319838, \"longitude\": 115.05679140},{\"latitude\": 30.31509547, \"longitude\": 115.04956148},{\"latitude\": 30.31821574, \"longitude\": 115.03114629}]}]";
                });

        view.findViewById(R.id.startWork).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), CheckInActivity.class);
            Bundle bundle = new Bundle();
            // The end-work handler differs from this one only in using status 2 instead of 1.
            bundle.putInt("attendanceStatue", 1);
            bundle.putString("mangageBD", SwConstantData.peopleInfo.get(0).getBD());
            bundle.putString("result", result);
            // redLine is always this fixed polygon, whatever the server returned into result.
            bundle.putString("redLine", "[{\"name\":\"机场红线扩范围考勤\",\"data\":[{\"latitude\": 30.35615297, \"longitude\": 115.03875313},{\"latitude\": 30.35319838, \"longitude\": 115.05679140},{\"latitude\": 30.31509547, \"longitude\": 115.04956148},{\"latitude\": 30.31821574, \"longitude\": 115.03114629}]}]");
            bundle.putString("name", SwConstantData.peopleInfo.get(0).getWorkerName());
            intent.putExtras(bundle);
            startActivity(intent);
        });

        view.findViewById(R.id.endWork).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), CheckInActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("attendanceStatue", 2);
            bundle.putString("mangageBD", SwConstantData.peopleInfo.get(0).getBD());
            bundle.putString("result", result);
            bundle.putString("redLine", "[{\"name\":\"机场红线扩范围考勤\",\"data\":[{\"latitude\": 30.35615297, \"longitude\": 115.03875313},{\"latitude\": 30.35319838, \"longitude\": 115.05679140},{\"latitude\": 30.31509547, \"longitude\": 115.04956148},{\"latitude\": 30.31821574, \"longitude\": 115.03114629}]}]");
            bundle.putString("name", SwConstantData.peopleInfo.get(0).getWorkerName());
            intent.putExtras(bundle);
            startActivity(intent);
        });

        view.findViewById(R.id.employeeVerify).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), StaffAddFragment.class);
            // The address goes through Utils.host before it is sent, and StaffAddFragment reads it
            // together with "title" in initParam.
            intent.putExtra("url", Utils.host("http://203.0.113.10:9210/userCode/userInfo.html?prjCode=1002760&corpId=117&BD=20B"));
            intent.putExtra("title", "人员审核");
            startActivity(intent);
        });

        TextView userInfo = view.findViewById(R.id.userInfo);
        StringBuilder temp = new StringBuilder();
        // All names are appended first and then all phone numbers, each followed by a blank line.
        // For example, two names and one phone give three entries, with the phone listed last.
        for (String s : SwConstantData.userName) {
            temp.append(String.format("用户：%s\n\n", s));
        }
        for (String s : SwConstantData.callPhone) {
            XLog.e(s);
            temp.append(String.format("手机号：%s\n\n", s));
        }
        userInfo.setText(temp.toString());
    }
}
