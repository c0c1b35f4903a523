package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for every app; this app binds no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
