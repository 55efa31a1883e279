package androidx.databinding;

/**
 * The app's binding component. Its only binding adapter (BindingKt.setImageSrc) is static, so it
 * declares no instance adapters.
 */
public interface DataBindingComponent {
}
