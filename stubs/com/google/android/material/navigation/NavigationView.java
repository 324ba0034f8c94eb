// Stand-in for Material NavigationView: a FrameLayout owning a real Menu, inflated from the layout attribute app:menu
// (the attr is looked up by name, as the app declares it), shown as one clickable text row per visible item; a
// checked item is drawn highlighted. Clicking a row calls the listener; when it returns true the item is checked.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends android.widget.FrameLayout {
    private final Menu menu;
    private final LinearLayout rows;
    private final Paint checkedPaint = new Paint();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = values.getResourceId(0, 0);
        values.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        checkedPaint.setColor(0x1F000000);
        rows = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                for (int i = 0; i < getChildCount(); i++) {
                    View row = getChildAt(i);
                    if (row.getVisibility() == VISIBLE && menu.getItem(i).isChecked()) {
                        canvas.drawRect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom(), checkedPaint);
                    }
                }
                super.dispatchDraw(canvas);
            }
        };
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        // Rows are built once, from the top-level items only, so later menu changes and submenu
        // items are not shown. Material's NavigationView lists submenus and follows changes to its
        // menu.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(dp(32));
            row.setVisibility(item.isVisible() ? VISIBLE : GONE);
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                    rows.invalidate();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** onNavigationItemSelected returns true to show the item as selected. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
