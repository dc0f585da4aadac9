// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent {
  public abstract View getView();
}
