package androidx.databinding;

/**
 * The binding component of this app, generated per app by the data-binding compiler. None of the
 * app's @BindingAdapter methods is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
