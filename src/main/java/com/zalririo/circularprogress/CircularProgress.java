/*
 * Creates spinning, indeterminate Android ProgressBar widgets inside an App Inventor arrangement
 * and later recolors or hides them by the numeric ID given at creation. No bar references are kept
 * in fields: the arrangement's view tree holds the bars, and SetColor and SetVisibility look them
 * up there with findViewById. So InitializeProgress must run for an ID before either of those
 * calls can find a bar with that ID.
 */
package com.zalririo.circularprogress;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * A non-visible extension that contains a circular running artifact
 * that can be used to indicate loading.
 * */
@DesignerComponent(version = 2,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    description = "A non-visible extension that contains a circular running artifact that can be used to indicate loading.",
    iconName = "https://docs.google.com/drawings/d/e/2PACX-1vQCI87PHLBF0jb8QWyYmIRQSjjNW3EFXf-qpsWCvBYkUQ9vEgPAB8SpxcMpblxNpbIYrjCjLrRLIU2c/pub?w=16&h=16")
@SimpleObject(external = true)
@UsesLibraries(libraries = "")
@UsesPermissions(permissionNames = "")
public class CircularProgress extends AndroidNonvisibleComponent {

    private Activity activity;
    private Context context;
    public CircularProgress(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        context = container.$context();
    }

    @SimpleFunction(description = "Creates a circular progress in the arrangement.")
    public void InitializeProgress(AndroidViewComponent arrangement, int progressID, int progressColor) {
        // The arrangement's view must be a FrameLayout or a subclass of it, otherwise this cast
        // throws ClassCastException.
        FrameLayout layout = (FrameLayout) arrangement.getView();
        ProgressBar circularProgress = new ProgressBar(context);

        // This ID is the only handle later calls use to find the bar, so if two bars in one
        // arrangement share an ID, only one of them will be found.
        circularProgress.setId(progressID);
        layout.addView(circularProgress);
        // SRC_IN keeps the spinner's shape and replaces its color with progressColor, an ARGB int.
        circularProgress.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }

    @SimpleFunction(description = "Sets the color of the circular progress in the container, according to the given ID.")
    public void SetColor(AndroidViewComponent arrangement, int progressID, int progressColor) {
        // If no view in the arrangement has this ID, findViewById returns null and the next line
        // throws NullPointerException.
        ProgressBar progress = (ProgressBar) arrangement.getView().findViewById(progressID);

        progress.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }

    @SimpleFunction(description = "Sets the visibility of the circular progress in the container, according to the given ID.")
    public void SetVisibility(AndroidViewComponent arrangement, int progressID, boolean Visibility) {
        ProgressBar progress = (ProgressBar) arrangement.getView().findViewById(progressID);
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        int visibility = Visibility ? ProgressBar.VISIBLE : ProgressBar.INVISIBLE;

        progress.setVisibility(visibility);
    }

}
