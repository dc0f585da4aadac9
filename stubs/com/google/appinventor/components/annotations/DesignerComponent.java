// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();
  ComponentCategory category();
  boolean nonVisible() default false;
  String description() default "";
  String iconName() default "";
}
