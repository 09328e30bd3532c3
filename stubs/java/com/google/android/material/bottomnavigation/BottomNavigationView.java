// Stand-in for the Material Components bottom navigation: a row of the titles of its menu resource
// (attribute app:menu); a tap goes through TaggedDelegate kind 0 to the item-selected listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.delegate.NavigationListener;
import app.delegate.TaggedDelegate;

public class BottomNavigationView extends LinearLayout {
    public NavigationListener h;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setPadding(24, 24, 24, 24);
            // Each tap passes a new, empty n.l_2 rather than the menu the item was inflated into;
            // the Material view hands its own menu on.
            tab.setOnClickListener(v -> new TaggedDelegate(this, 0).h(new n.l_2(), item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemSelectedListener(NavigationListener listener) {
        h = listener;
    }
}
