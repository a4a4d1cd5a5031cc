package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data-binding runtime's TextViewBindingAdapter: the android:text adapter.
 */
public class TextViewBindingAdapter {
    /**
     * Leaves the view alone when the text is unchanged, so a two-way bound field does not reset the
     * cursor or loop.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Compares text only, so a change of spans alone is skipped, unlike the real adapter.
        if (text == null ? old.length() == 0 : text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
