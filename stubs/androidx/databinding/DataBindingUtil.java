// Stand-in for androidx.databinding DataBindingUtil: inflates a layout, or sets it as an activity's content, and asks
// the binder mappers for the layout's binding. The mappers are the app's own, app.ui.LayoutBinderMapper (named
// directly, as the library's generated mapper names it), then those it lists in a(), each class once; the first
// binding found is returned. The app sets no DataBindingComponent, so null is passed on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static final List<d.l.b> sMappers = new ArrayList<>();
    private static final Set<Class<?>> sMapperClasses = new HashSet<>();

    static {
        addMapper(new app.ui.LayoutBinderMapper());
    }

    private static void addMapper(d.l.b mapper) {
        if (sMapperClasses.add(mapper.getClass())) {
            sMappers.add(mapper);
            for (d.l.b dependency : mapper.a()) {
                addMapper(dependency);
            }
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(contentView, 0, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[endChildren - startChildren];
        for (int i = 0; i < children.length; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        for (d.l.b mapper : sMappers) {
            ViewDataBinding binding = mapper.c(null, children, layoutId);
            if (binding != null) {
                return cast(binding);
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (d.l.b mapper : sMappers) {
            ViewDataBinding binding = mapper.b(null, root, layoutId);
            if (binding != null) {
                return cast(binding);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T cast(ViewDataBinding binding) {
        return (T) binding;
    }
}
