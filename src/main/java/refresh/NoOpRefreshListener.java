/*
 * Implements every callback of SmartRefreshLayout's OnMultiListener (refresh, load-more, state
 * changes, and header and footer drag, release, animation and finish events) with an empty body. A
 * subclass can therefore override only the events it needs. Because no method calls anything,
 * registering this class directly has no effect on the layout.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 所有回调均为空实现
 */
public class NoOpRefreshListener implements OnMultiListener {
	/**
	 * Since the bodies are empty, an override of any method here needs no super call.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {

	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

	}

	/**
	 * The header and footer hooks take different parameter sets; onFooterStartAnimator, for
	 * example, gets offset and footer height where the header version gets fraction and max drag
	 * height.
	 */
	@Override
	public void onHeaderReleased(RefreshHeader header, int fraction, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int mFooterHeight, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderStartAnimator(RefreshHeader header, int fraction, int mMaxDragHeight) {

	}

	@Override
	public void onHeaderFinish(RefreshHeader header, boolean success) {

	}

	@Override
	public void onFooterReleased(RefreshFooter footer, int fraction, int mMaxDragHeight) {

	}

	@Override
	public void onFooterStartAnimator(RefreshFooter footer, int offset, int mFooterHeight) {

	}

	@Override
	public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int mFooterHeight, int mMaxDragHeight) {

	}

	@Override
	public void onFooterFinish(RefreshFooter footer, boolean success) {

	}
}
