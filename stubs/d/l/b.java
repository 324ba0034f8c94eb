// Stand-in for androidx.databinding DataBinderMapper (d.l.b): a = collectDependencies (further mappers to ask),
// b / c = getDataBinder for one root view / for several root views.
package d.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public List<b> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(d_2 component, View view, int layoutId);

    public abstract ViewDataBinding c(d_2 component, View[] views, int layoutId);
}
