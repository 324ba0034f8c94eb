// Stand-in for androidx.databinding DataBinderMapper: collectDependencies gives further mappers to ask, and
// getDataBinder binds one root view or several root views.
package androidx.databinding;

import android.view.View;


import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
}
