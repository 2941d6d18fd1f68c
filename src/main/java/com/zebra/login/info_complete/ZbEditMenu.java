/*
 * Serves as the wheel-menu item type for the profile edit menus: a display name plus an untyped
 * value.
 */
package com.zebra.login.info_complete;

import androidx.annotation.Keep;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;

@Keep
public class ZbEditMenu extends MenuItem<ZbEditMenu> {
  /**
   * Untyped, so each menu decides what it stores here; the age menu puts a boxed Integer, and
   * readers must cast to match.
   */
  public Object value;

  public ZbEditMenu() {

  }

  public ZbEditMenu(String displayName) {
    super(displayName);
  }

  @Override
  public int compareTo(MenuItem<?> another) {
    return super.compareTo(another);
  }
}
