package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ObservableInt: an int that tells its observers when it changes.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
