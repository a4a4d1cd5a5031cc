package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the holder of binding-adapter instances
 * handed to generated bindings. This app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
