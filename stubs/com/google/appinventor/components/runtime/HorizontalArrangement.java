// Stand-in for App Inventor's component runtime (the host program): only the members these extensions use.
// Like App Inventor's arrangements, it holds its children in a FrameLayout.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.FrameLayout;

public class HorizontalArrangement extends AndroidViewComponent {
  private final FrameLayout layout;

  /**
   * Unlike App Inventor's arrangement, this stub does not add itself to its container.
   */
  public HorizontalArrangement(ComponentContainer container) {
    layout = new FrameLayout(container.$context());
  }

  @Override
  public View getView() {
    return layout;
  }
}
