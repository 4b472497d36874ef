package android.databinding;

/** The app's data-binding component: it declares no binding adapters of its own. */
public interface DataBindingComponent {
}
