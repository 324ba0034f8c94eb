// Stand-in for androidx.databinding DataBindingComponent (d.l.d_2): the component handed to binding classes. The
// app's layouts use no binding adapters, so it declares nothing.
package d.l;

public interface d_2 {
}
