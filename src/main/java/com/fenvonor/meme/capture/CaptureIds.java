/*
 * Holds the view-tag resource id under which a capture instance is stored on its own surface view.
 */
package com.fenvonor.meme.capture;

public final class CaptureIds {
  public final static class ViewIds {
    public static final int sdk_capture_interface = R.id.sdk_capture_interface;
  }
}
