package com.velrodor.progresslayoutview.repack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/*
 * ProgressBarView 
 * is the class that manages the custom view, progress bar on the specific view
 */public final class ProgressBarView extends View implements Animatable {
  /*
   * running is the boolean value that determines whether the progress is currently advancing
   */
  public   boolean running = false;
  /*
   * viewWidth and viewHeight are the to store the value of the width and height.
   */
  private int viewWidth;
  private int viewHeight;
  
  /*
   * listener is a Progress Listener object
   */
  public ProgressListener listener;
  /*
   * backgroundPaint is the field to store the 'Paint' value used to paint the background
   * of the progress bar
   */
  private Paint backgroundPaint;
  /*
   * progressPaint is the field for Paint value used to set the color the to mark the progress
   * percentage on the progress bar.
   */
  private Paint progressPaint;
  /*
   * handler is a Handler object that is used to update the progress of the bar
   */
  public Handler handler;
   /*
    * progress is int value that will store the amount of defined progress percentage achieved
    */
  public   int progress = 0;
  /*
   * max is int value that will store the maximum amount that will be set by the user for progress percentage
   */
  public   int max = 0;
  /*
   * enabled is the boolean value that decides whether start() may run the progress.
   */
  public   boolean enabled = true;
  
  public ProgressBarView(Context context) {
	this(context, null, 0);
	}
  private ProgressBarView(final Context context, AttributeSet attributes, final int defStyle) {
    super(context, attributes, defStyle);
    // Needed so onDraw is called for this View.
    setWillNotDraw(false);

    backgroundPaint = new Paint();
    backgroundPaint.setColor(Color.TRANSPARENT);
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setAntiAlias(true);

    progressPaint = new Paint();
    // The colour is given as ARGB, so the high byte sets the alpha.
    progressPaint.setColor(0x3f4415f1);
    progressPaint.setStyle(Paint.Style.FILL);
    progressPaint.setAntiAlias(true);

    // The Handler binds to the looper of the constructing thread, so ticks run on that thread.
    handler = new Handler();
  }
  
  /**
   * Sets the progress; the given value is scaled by 10.
   */
  public final void setProgress(int newProgress) {
    progress = newProgress * 10;
    postInvalidate();
  }
  
  @Override
  public final boolean isRunning() {
    return running;
  }

  @Override
  public final void start() {
	  if(enabled){
    running = true;
    // Clears any pending tick first, so calling start twice does not run two tick chains at double
    // speed.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(ticker, 0);
	  }
  }

  @Override
  public final void stop() {  
    running = false;
    handler.removeCallbacks(ticker);
    postInvalidate();
  }
  
  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);
    if (max > 0) {
      // The fill width is proportional to progress. For example, progress 25 of max 50 on a
      // 200-pixel view fills 100 pixels. The product progress × width is computed in int. The max
      // > 0 guard avoids division by zero.
      canvas.drawRect(0, 0, (progress * viewWidth / max), viewHeight, progressPaint);
    }

  }

  @Override
  protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Keeps the spec sizes so onDraw can fill the whole measured area.
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
  }

  public final Runnable ticker = new ProgressTicker(this);
  
}
