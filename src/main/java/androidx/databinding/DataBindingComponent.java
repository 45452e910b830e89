package androidx.databinding;

/**
 * The app's binding component type. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
