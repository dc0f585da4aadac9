/*
 * An empty ProgressListener implementation that Create attaches to each new bar.
 */
package com.velrodor.progresslayoutview.repack;

public final class DefaultProgressListener implements ProgressListener {

}
