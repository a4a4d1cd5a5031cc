package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What BaseActivity and BaseFragment share: making the page's view model and carrying out its requests.
 */
final class PageSupport {
    private final Activity activity;
    private MaterialDialog dialog;

    private PageSupport(Activity activity) {
        this.activity = activity;
    }

    /** The view model of the class the page names as its base's second type argument (VM). */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM viewModel(ViewModelStoreOwner owner, Class<?> page, Activity activity) {
        Type type = page.getGenericSuperclass();
        Class<?> modelClass = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
        return (VM) new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory
                .getInstance(activity.getApplication())).get((Class<? extends BaseViewModel>) modelClass);
    }

    /** While owner lives, shows the progress dialog, starts activities and finishes as viewModel asks. */
    static void observe(BaseViewModel viewModel, LifecycleOwner owner, final Activity activity) {
        final PageSupport page = new PageSupport(activity);
        viewModel.showDialogEvent.observe(owner, title -> page.showDialog(title));
        viewModel.dismissDialogEvent.observe(owner, v -> {
            if (page.dialog != null && page.dialog.isShowing()) {
                page.dialog.dismiss();
            }
        });
        viewModel.startActivityEvent.observe(owner, clz -> activity.startActivity(new Intent(activity, clz)));
        viewModel.finishEvent.observe(owner, v -> activity.finish());
    }

    private void showDialog(String title) {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(activity).title(title).progress(true, 0)
                    .canceledOnTouchOutside(false).build();
        } else {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
