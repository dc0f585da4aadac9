/*
 * Drives both extensions the way a Screen would and prints what each block leaves behind. run
 * builds a Form through Robolectric and makes a HorizontalArrangement its content. It then calls
 * each CircularProgress block and each ProgressLayoutView block in turn. After every call, spinner
 * or bar reads the affected view from the shared layout field and prints one line, so run must set
 * layout before either helper is used.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.velrodor.progresslayoutview.ProgressLayoutView;
import com.velrodor.progresslayoutview.repack.ProgressBarView;
import com.zalririo.circularprogress.CircularProgress;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The part of App Inventor that matters here: a Screen (Form) with an arrangement, the two
 * extensions created with the Form as container, and each of their blocks called in turn.
 * Robolectric is Android's host. Run: mvn -B -q test -Dtest=Screen1
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1 {
  /**
   * The arrangement's view. spinner finds views in it by id and bar finds them by child position.
   */
  private ViewGroup layout;

  @Test
  public void run() {
    Form form = Robolectric.buildActivity(Form.class).setup().get();
    HorizontalArrangement arrangement = new HorizontalArrangement(form);
    form.setContentView(arrangement.getView());
    layout = (ViewGroup) arrangement.getView();

    CircularProgress spinners = new CircularProgress(form);
    // Colours are ARGB ints, so 0xFFFF0000 is opaque red.
    spinners.InitializeProgress(arrangement, 1, 0xFFFF0000);
    spinner("InitializeProgress 1 red", 1);
    spinners.InitializeProgress(arrangement, 2, 0xFF00FF00);
    spinner("InitializeProgress 2 green", 2);
    spinners.SetColor(arrangement, 1, 0xFF0000FF);
    spinner("SetColor 1 blue", 1);
    spinners.SetVisibility(arrangement, 2, false);
    spinner("SetVisibility 2 false", 2);

    ProgressLayoutView bars = new ProgressLayoutView(form);
    bars.Create("download", arrangement);
    // Index 2 counts the two spinners added to the arrangement before this bar.
    bar("Create download", 0, 2);
    bars.Create("upload", arrangement);
    bar("Create upload", 0, 3);
    bars.Property("download", 3, 1, true);
    bar("Property download 3 1 true", 0, 2);
    bars.Start("download");
    // By the tests' rule of one tick at once and one every 100 ms, Property's progress 10 of max
    // 30 should reach 21 after 1 s and still be running.
    bar("Start download, 1 s later", 1000, 2);
    bars.Stop("download");
    bar("Stop download, 1 s later", 1000, 2);
    bars.Start("download");
    bar("Start download, 0.5 s later", 500, 2);
    bars.Cancel("download");
    bar("Cancel download", 0, 2);
    bars.Start("download");
    // 3.1 s holds 32 ticks, more than the 30 that max 30 takes from 0, so the reset to 0 and the
    // stop at max should show.
    bar("Start download, 3.1 s later", 3100, 2);
  }

  private void spinner(String block, int id) {
    ProgressBar spinner = layout.findViewById(id);
    PorterDuffColorFilter filter =
        (PorterDuffColorFilter) spinner.getIndeterminateDrawable().getCurrent().getColorFilter();
    System.out.println(block + ": id " + spinner.getId() + ", colour filter "
        + Integer.toHexString(filter.getColor()) + " " + filter.getMode() + ", "
        + (spinner.getVisibility() == ProgressBar.VISIBLE ? "visible" : "invisible"));
  }

  private void bar(String block, long millis, int index) {
    // The bar advances on main-looper tasks, so the clock must move before reading it. Even 0 ms
    // runs tasks that are already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    ProgressBarView bar = (ProgressBarView) layout.getChildAt(index);
    System.out.println(block + ": progress " + bar.progress + ", max " + bar.max
        + ", " + (bar.isRunning() ? "running" : "stopped"));
  }
}
