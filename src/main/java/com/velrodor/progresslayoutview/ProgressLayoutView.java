package com.velrodor.progresslayoutview;

import android.content.Context;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.velrodor.progresslayoutview.repack.DefaultProgressListener;
import com.velrodor.progresslayoutview.repack.ProgressBarView;

import java.util.HashMap;

/*
 *This Component enables us to display a progress bar on the screen.
 *It helps us in displaying how much a process has been completed
 */
@DesignerComponent(version = 1,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    description = "This Component enables us to display a progress bar on the screen. It helps us in displaying how much a process has been completed.")
@SimpleObject(external = true)
public class ProgressLayoutView extends AndroidNonvisibleComponent {
	
	/**
	 * Set once from the container, and used to build every bar view this component creates.
	 */
	private   Context context;
	/*
	 *a reference of the custom Android view, on which the progress bar 
	 *will be displayed
	 */
	private ProgressBarView currentView;
	
	/**
	 * Maps each bar name given to Create to its view. Reusing a name replaces the entry, but the
	 * older view stays in its layout.
	 */
	private HashMap<String, ProgressBarView> viewMap = new HashMap<>();
	
	public ProgressLayoutView(ComponentContainer container) { 
		super(container.$form());
		context=container.$context();
		currentView=new ProgressBarView(context);
	}

/**
	 * Property block to define the properties of progress bar 
	 * Takes 4 parameters
	 *       view: Name of the view where the progress bar is to be displayed
	 *       max: value/length of the process
	 *       progress: progress made in the process
	 *       enabled: whether the bar may be started or not. 
	 *              default value used is 'true'. 
     */
	@SimpleFunction(description = "Defines the properties of the named progress bar: max (the value/length of the process), progress (the progress made in the process) and enabled (whether the bar may be started or not).")
	public void Property(String view, int max, int progress, boolean enabled){
		// A name never passed to Create gives null here, so the next line throws a
		// NullPointerException.
		currentView = viewMap.get(view);
		// Both max and progress are scaled by 10, and the ticker adds 1 every 100 ms, so each user
		// unit takes one second. For example, max 5 gives 50 ticks, about 5 seconds.
		currentView.max = max * 10;
		currentView.postInvalidate();
		currentView.setProgress(progress);
		currentView.enabled=enabled;
	}
	
	
	/**
	 * The create block takes the following parameter : 
	 *                            bar : Name of the bar ( for identification purposes )
	 *                            view: layout of the view on which the progress bar is to be displayed
     */
	@SimpleFunction(description = "Creates a progress bar with the given name (for identification purposes) in the layout on which it is to be displayed.")
	public void Create(String bar, AndroidViewComponent view){
		// The new bar becomes the current view and starts at once if enabled, without waiting for
		// Start.
		currentView= new ProgressBarView(context);
		viewMap.put(bar, currentView);
		currentView.listener = new DefaultProgressListener();
		((ViewGroup) view.getView()).addView(currentView,new ViewGroup.LayoutParams
													(ViewGroup.LayoutParams.WRAP_CONTENT, 
													 ViewGroup.LayoutParams.WRAP_CONTENT));
		currentView.start();
	}
	
	
	/**
	 * The start block is used to start the progress of the bar.
	 * It takes the following parameter:
	 *              Name of the progress bar
     */
	@SimpleFunction(description = "Starts the progress of the bar with the given name.")
	public void Start(String view){
		// Restarting resumes from the present progress value. Start does not reset it.
		currentView= viewMap.get(view);
		currentView.start();
	}
	
	/**
	 * The stop block is used to stop the progress.
	 * The bar will still be displayed.
	 * It takes the following parameter:
	 *              Name of the progress bar
     */
	@SimpleFunction(description = "Stops the progress of the bar with the given name. The bar will still be displayed.")
	public void Stop(String view){
		currentView= viewMap.get(view);
		currentView.stop();
	}
	
	/**
	 * The Cancel block is used to cancel the progress of the specific bar
	 * The bar will stop and its progress is reset to zero.
	 * It takes the following parameter:
	 *              Name of the progress bar
     */
	@SimpleFunction(description = "Cancels the progress of the bar with the given name. The bar will stop and its progress is reset to zero.")
	public void Cancel(String view){
		currentView= viewMap.get(view);
		// Unlike Stop, this also clears progress to 0. The enabled flag is left as it was.
		currentView.running = false;
    	currentView.progress=0;
    	currentView.handler.removeCallbacks(currentView.ticker);
    	currentView.postInvalidate();
	}
	
	
}
