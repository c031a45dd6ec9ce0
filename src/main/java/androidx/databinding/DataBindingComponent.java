package androidx.databinding;

/**
 * The component the runtime hands to bindings (normally generated). The layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
