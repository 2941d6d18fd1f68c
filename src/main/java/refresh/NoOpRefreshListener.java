package refresh;

import androidx.annotation.NonNull;

import listener.MultiRefreshListener;

import refreshapi.FooterComponent;
import refreshapi.HeaderComponent;
import refreshapi.RefreshLayout;

import refreshstate.RefreshStatus;

/**
 * 所有回调均为空实现
 */
public class NoOpRefreshListener implements MultiRefreshListener {
	/**
	 * Every callback is empty. Subclass this and override only the events you need. All others are
	 * silently ignored.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {

	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshStatus oldState, @NonNull RefreshStatus newState) {

	}

	/**
	 * Release and start-animator callbacks get an int fraction, while the moving callbacks get a
	 * float percent plus offset.
	 */
	@Override
	public void onHeaderReleased(HeaderComponent header, int fraction, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderMoving(HeaderComponent header, boolean isDragging, float percent, int offset, int mFooterHeight, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderStartAnimator(HeaderComponent header, int fraction, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderFinish(HeaderComponent header, boolean success) {

	}

	@Override
	public void onFooterReleased(FooterComponent footer, int fraction, int mMaxDragHeight) {

	}

	/**
	 * The footer's start-animator callback takes offset and footer height, unlike the header's
	 * fraction and max drag height.
	 */
	@Override
	public void onFooterStartAnimator(FooterComponent footer, int offset, int mFooterHeight) {

	}

	@Override
	public void onFooterMoving(FooterComponent footer, boolean isDragging, float percent, int offset, int mFooterHeight, int mMaxDragHeight) {

	}

	@Override
	public void onFooterFinish(FooterComponent footer, boolean success) {

	}
}
