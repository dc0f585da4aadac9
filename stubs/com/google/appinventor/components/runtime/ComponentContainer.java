// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Form $form();

  Activity $context();
}
