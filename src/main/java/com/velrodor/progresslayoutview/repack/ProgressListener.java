package com.velrodor.progresslayoutview.repack;

/**
 * Listener attached to a progress bar; it declares no callbacks.
 */
public interface ProgressListener {

}
