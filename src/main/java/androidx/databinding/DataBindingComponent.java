package androidx.databinding;

/**
 * The app's binding component (what data binding would generate): no binding adapters need an
 * instance.
 */
public interface DataBindingComponent {
}
