/*
 * Integer ids that data binding uses for the bindable properties in these layouts.
 */
package com.dorvatix.goferhandy;

public class BR {
  public static final int _all = 0;

  public static final int features = 1;
}
