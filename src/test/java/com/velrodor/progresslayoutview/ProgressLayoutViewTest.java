/*
 * Pins down the progress bar behind ProgressLayoutView's blocks. setUp creates one bar named "bar"
 * in an empty arrangement and keeps the view it adds. Each test calls Property, Start, Stop or
 * Cancel, then moves the main-looper clock through clock() so the bar's timed ticks run. It then
 * checks progress, max, isRunning or the rectangles drawn. The rules asserted are these: Property
 * multiplies both numbers by ten, Start ticks once at once and then every 100 ms, and the tick
 * after progress equals max resets it to 0 and stops.
 */
package com.velrodor.progresslayoutview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.velrodor.progresslayoutview.repack.ProgressBarView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ProgressLayoutViewTest {
  private HorizontalArrangement arrangement;
  private ProgressLayoutView bars;
  private ProgressBarView bar;

  @Before
  public void setUp() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    arrangement = new HorizontalArrangement(form);
    bars = new ProgressLayoutView(form);
    bars.Create("bar", arrangement);
    // The arrangement starts empty, so the created bar is child 0.
    bar = (ProgressBarView) ((ViewGroup) arrangement.getView()).getChildAt(0);
  }

  private static void clock(long millis) {
    // idleFor runs every main-looper task due within the span. clock(0) runs only tasks due now,
    // such as Start's first tick.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void createAddsBarToArrangementAndStartsIt() {
    assertEquals(1, ((ViewGroup) arrangement.getView()).getChildCount());
    assertTrue(bar.isRunning());
  }

  @Test
  public void propertyScalesMaxAndProgressByTen() {
    bars.Property("bar", 5, 2, true);

    assertEquals(50, bar.max);
    assertEquals(20, bar.progress);
  }

  @Test
  public void startTicksEvery100msThenResetsAndStopsAtMax() {
    // Max 10, progress 0: clock(0) gives 1, 100 ms more gives 2, and 800 ms more (ticks at 200 to
    // 900) gives 10, still running. The tick at 1000 then resets to 0 and stops.
    bars.Property("bar", 1, 0, true);
    bars.Start("bar");

    clock(0);
    assertEquals(1, bar.progress);
    clock(100);
    assertEquals(2, bar.progress);
    clock(800);
    assertEquals(10, bar.progress);
    assertTrue(bar.isRunning());
    clock(100);
    assertEquals(0, bar.progress);
    assertFalse(bar.isRunning());

    // Max 10 with progress 20: the first tick finds progress past max, resets to 0 and stops.
    bars.Property("bar", 1, 2, true); // progress already past max
    bars.Start("bar");
    clock(0);
    assertEquals(0, bar.progress);
    assertFalse(bar.isRunning());
  }

  @Test
  public void stopKeepsProgressAndStartResumesFromIt() {
    bars.Property("bar", 5, 0, true);
    bars.Start("bar");
    // Ticks at 0, 100, … 500 ms make six, leaving progress 6.
    clock(500);

    bars.Stop("bar");
    clock(1000);
    assertEquals(6, bar.progress);
    assertFalse(bar.isRunning());

    // Resuming keeps the stored 6, and the immediate tick gives 7.
    bars.Start("bar");
    clock(0);
    assertEquals(7, bar.progress);
  }

  @Test
  public void cancelStopsAndClearsProgress() {
    bars.Property("bar", 5, 2, true);
    bars.Start("bar");
    clock(100);

    bars.Cancel("bar");
    clock(1000);
    assertEquals(0, bar.progress);
    assertFalse(bar.isRunning());
  }

  @Test
  public void barNotEnabledDoesNotStart() {
    clock(0); // Create's own start meets max 0 and stops
    // Passing false as the last argument leaves Start with no effect, so 500 ms later progress is
    // still 0.
    bars.Property("bar", 5, 0, false);
    bars.Start("bar");
    clock(500);

    assertEquals(0, bar.progress);
    assertFalse(bar.isRunning());
  }

  @Test
  public void drawFillsWidthInProportionToProgressAndNoneWhileMaxIsZero() {
    // An exact 200 by 10 size fixes the width used to scale the fill.
    bar.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
    Canvas empty = new Canvas();
    bar.draw(empty);
    // With max 0 only one rectangle is drawn, and no fill.
    assertEquals(1, ((ShadowCanvas) shadowOf(empty)).getRectPaintHistoryCount());

    bars.Property("bar", 5, 2, true);
    Canvas filled = new Canvas();
    bar.draw(filled);
    // Max 50, progress 20: 20 / 50 × 200 = 80, the right edge of the second rectangle drawn.
    assertEquals(80f, ((ShadowCanvas) shadowOf(filled)).getDrawnRect(1).right, 0f);
  }
}
