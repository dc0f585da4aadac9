// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
// A Screen: the Activity that is also the container of its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements ComponentContainer {
  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }
}
