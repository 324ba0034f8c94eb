// Stand-in for androidx.databinding DataBindingComponent: the component handed to binding classes. The
// app's layouts use no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
