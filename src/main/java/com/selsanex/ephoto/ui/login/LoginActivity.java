/*
 * Connects the login layout to LoginActivityViewModel and turns two of its events into view
 * changes. A password-switch event toggles whether the password field is masked and swaps the eye
 * icon. A registration event opens a UserRegistration dialog fragment. The base activity creates
 * `binding` and `viewModel` before initViewObservable wires these observers.
 */
package com.selsanex.ephoto.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.Observer;

import com.selsanex.ephoto.R;
import com.selsanex.ephoto.activity.UserRegistration;
import com.selsanex.ephoto.databinding.LoginActivityBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginActivityViewModel> {
    /**
     * Created on the first registration event and reused for every later one, so the same dialog
     * instance is shown again.
     */
    private UserRegistration fragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public int initVariableId() {
        //布局中 viewModel 变量的 BR id
        return 2;
    }


    @Override
    public void initViewObservable() {

        viewModel.uc.pSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the password as plain text with the show_psw icon; false masks it
                // again with the pressed icon.
                if (viewModel.uc.pSwitchEvent.getValue()) {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
                    //显示密码
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.
                            getInstance());
                } else {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
                    //隐藏密码
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.
                            getInstance());
                }
            }
        });

        viewModel.userRegistration.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (fragment == null) {
                    fragment = new UserRegistration();
                }
                // Shown through the activity's support FragmentManager under the tag "login".
                fragment.show(getSupportFragmentManager(), "login");
            }
        });


    }
}
