// Stand-in for Material TabLayout: a horizontal LinearLayout with one text tab per child TabItem. Clicking a tab
// selects it (the first tab starts selected) and tells the listeners; the selected tab is drawn in full with an
// indicator line under it.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selected;
    private ColorStateList rippleColor;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        indicatorPaint.setColor(accent.data);
    }

    /** TabItem children become tabs; other views are added as they are. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // TabItem children become tabs, as in Material; any other child is added as it is here,
        // while Material's TabLayout throws IllegalArgumentException for a child that is not a
        // TabItem.
        if (child instanceof TabItem) {
            addTab(((TabItem) child).text);
        } else {
            super.addView(child, index, params);
        }
    }

    private void addTab(CharSequence text) {
        Tab tab = new Tab();
        tab.position = tabs.size();
        tab.view = new TextView(getContext());
        tab.view.setText(text);
        tab.view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.view.setPadding(padding, padding, padding, padding);
        tab.view.setOnClickListener(v -> selectTab(tab));
        applyRipple(tab);
        tabs.add(tab);
        // Each tab gets weight 1 in a LinearLayout, so tabs share the width equally and never
        // scroll, unlike Material's TabLayout, a HorizontalScrollView that can scroll in
        // scrollable mode.
        super.addView(tab.view, -1, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selected = tab;
        }
        updateTabViews();
    }

    public void setTabRippleColor(ColorStateList color) {
        rippleColor = color;
        for (Tab tab : tabs) {
            applyRipple(tab);
        }
    }

    private void applyRipple(Tab tab) {
        tab.view.setBackground(rippleColor == null ? null : new RippleDrawable(rippleColor, null, null));
    }

    private void selectTab(Tab tab) {
        if (tab == selected) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        updateTabViews();
        if (previous != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(previous);
            }
        }
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab == selected);
            tab.view.setAlpha(tab == selected ? 1f : 0.6f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected != null) {
            View view = selected.view;
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public int position;
        TextView view;
    }
}
