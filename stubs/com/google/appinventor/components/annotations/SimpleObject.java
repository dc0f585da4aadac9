// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
package com.google.appinventor.components.annotations;

public @interface SimpleObject {
  boolean external() default false;
}
