package androidx.databinding;

/**
 * Normally generated into every app by the data binding compiler; the runtime only references it.
 * The app binds no adapters through a component, so it is empty.
 */
public interface DataBindingComponent {
}
