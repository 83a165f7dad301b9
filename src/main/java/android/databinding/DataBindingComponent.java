package android.databinding;

/**
 * The component that binding classes receive in their constructors, inflate and bind. The app
 * declares no binding adapters of its own, so it holds nothing; every binding accepts null.
 */
public interface DataBindingComponent {
}
