package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil. Where the compiler's generated mapper would
 * pick the binding class of a layout, this takes the layout's resource name (login_activity) and makes
 * the app's &lt;package&gt;.databinding.LoginActivityBindingImpl with its (DataBindingComponent, View)
 * constructor. No default component is ever set, so getDefaultComponent() is null, as in the library
 * when the app sets none.
 */
public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the last added child is bound. For a merge root, which adds several children, the
        // library binds them all.
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent; the layout's root is the child it just added.
        View root = parent != null && attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(bindingComponent, root, layoutId);
    }

    /** The binding of a view inflated from a binding layout (named by its "layout/NAME_0" root tag). */
    public static <T extends ViewDataBinding> T bind(View root) {
        String tag = root.getTag() instanceof String ? (String) root.getTag() : "";
        int slash = tag.indexOf('/');
        if (ViewDataBinding.getBinding(root) == null && (!tag.startsWith("layout") || slash < 0)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return create(null, root, slash < 0 ? "" : tag.substring(slash + 1, tag.lastIndexOf('_')));
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return create(bindingComponent, root, root.getResources().getResourceEntryName(layoutId));
    }

    /** The binding the view already has, or a new one of the layout's binding class. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T create(DataBindingComponent bindingComponent, View root, String layout) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        try {
            return (T) Class.forName(name.toString()).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for layout " + layout, e);
        }
    }
}
