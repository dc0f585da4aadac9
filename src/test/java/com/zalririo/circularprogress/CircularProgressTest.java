/*
 * Checks CircularProgress's blocks against a fresh arrangement in each test. spinner finds a view
 * by the id given to InitializeProgress. filterOf reads the colour filter on the current frame of
 * its indeterminate drawable. tint builds the filter a spinner of a given colour is expected to
 * carry, with SRC_IN mode, so each colour check is an equality of filters.
 */
package com.zalririo.circularprogress;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ProgressBar;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircularProgressTest {
  private HorizontalArrangement arrangement;
  private CircularProgress progress;

  @Before
  public void setUp() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    arrangement = new HorizontalArrangement(form);
    progress = new CircularProgress(form);
  }

  private ProgressBar spinner(int id) {
    // findViewById returns null for an unknown id, so the callers would then throw.
    return arrangement.getView().findViewById(id);
  }

  private static ColorFilter tint(int color) {
    return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
  }

  private ColorFilter filterOf(int id) {
    return spinner(id).getIndeterminateDrawable().getCurrent().getColorFilter();
  }

  @Test
  public void initializeProgressAddsTintedSpinnerWithId() {
    progress.InitializeProgress(arrangement, 7, Color.RED);

    assertEquals(ProgressBar.VISIBLE, spinner(7).getVisibility());
    assertEquals(tint(Color.RED), filterOf(7));
  }

  @Test
  public void setColorRecoloursOnlyTheSpinnerWithThatId() {
    progress.InitializeProgress(arrangement, 1, Color.RED);
    // Both start red, so the check on spinner 1 shows that SetColor left it alone.
    progress.InitializeProgress(arrangement, 2, Color.RED);

    progress.SetColor(arrangement, 2, Color.BLUE);

    assertEquals(tint(Color.BLUE), filterOf(2));
    assertEquals(tint(Color.RED), filterOf(1));
  }

  @Test
  public void setVisibilityHidesKeepingSpaceAndShowsAgain() {
    progress.InitializeProgress(arrangement, 3, Color.RED);

    // INVISIBLE rather than GONE: the spinner is hidden but keeps its place in the layout.
    progress.SetVisibility(arrangement, 3, false);
    assertEquals(ProgressBar.INVISIBLE, spinner(3).getVisibility());
    progress.SetVisibility(arrangement, 3, true);
    assertEquals(ProgressBar.VISIBLE, spinner(3).getVisibility());
  }
}
