package com.velrodor.progresslayoutview.repack;

final class ProgressTicker implements Runnable {

	private ProgressBarView progressView;

	ProgressTicker(ProgressBarView progressBarView) {
		this.progressView = progressBarView;
	}

	@Override
	public final void run() {
		if (progressView.running) {
			// The bar finishes once progress reaches or passes max. It then resets to 0 and
			// stops.
			if (progressView.progress >= progressView.max) {
				progressView.progress = 0;
				// This re-applies 0, and 0 times 10 is still 0.
				progressView.setProgress(progressView.progress);
				progressView.stop();
			} else {
				progressView.postInvalidate();
				progressView.progress++;
				// Schedules the next tick in 100 ms, so the tick chain continues while running
				// stays true.
				progressView.handler.postDelayed(progressView.ticker, 100);
			}
		}
	}

}
