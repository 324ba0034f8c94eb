// Stand-in for androidx.databinding.library.baseAdapters DataBinderMapperImpl (d.l.g.b.a): the library's own mapper,
// which has no layouts and so binds nothing.
package d.l.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.l.d_2;

public class a extends d.l.b {
    @Override
    public ViewDataBinding b(d_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d_2 component, View[] views, int layoutId) {
        return null;
    }
}
