package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app (it lists the app's binding
 * adapters); the bindings here use no adapter instances, so it is empty.
 */
public interface DataBindingComponent {
}
