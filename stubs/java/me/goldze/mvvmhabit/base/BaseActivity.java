package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for MVVMHabit's BaseActivity. onCreate calls initParam, sets the layout of initContentView
 * as the content with its binding, makes the VM view model, sets it as the binding's variable
 * initVariableId with this activity as lifecycle owner, carries out the view model's dialog, start and
 * finish requests, then calls initData and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = PageSupport.viewModel(this, getClass(), this);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        PageSupport.observe(viewModel, this, this);
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id of the view model (BR.viewModel). */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
