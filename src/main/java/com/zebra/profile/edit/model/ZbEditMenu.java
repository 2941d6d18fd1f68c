/*
 * Menu entry that carries an untyped value next to MenuItem's label. The weight menu stores
 * integer kilograms in it, and comparison defers to MenuItem unchanged.
 */
package com.zebra.profile.edit.model;

import androidx.annotation.Keep;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;

@Keep
public class ZbEditMenu extends MenuItem<ZbEditMenu> {

    public ZbEditMenu() {
    }

    public ZbEditMenu(String label) {
        super(label);
    }

    public Object value;

    @Override
    public int compareTo(MenuItem<?> another) {
        return super.compareTo(another);
    }
}
