/*
 * Animates the collapsible section of the shop detail page. A background thread emits many small
 * scroll offsets, and the UI thread applies each one. Params are (distance, step): a positive step
 * opens with a short bounce after it, and a negative step closes without one. The animating flag
 * is raised before the run and cleared after it, when the collapsed flag is also flipped.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

/**
 * 展开/收起动画任务
 */
public final class WeShopDetailScrollTask extends AsyncTask<Integer, Integer, Void> {

	/** 微店首页视图 */
	private WeShopDetailPageView pageView;

	/**
	 * @param view 微店首页视图
	 */
	WeShopDetailScrollTask(WeShopDetailPageView view) {
		this.pageView = view;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	protected Void doInBackground(Integer... params) {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		return animateScroll(params);
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(Integer... params) {
		//移动量
		int offset = 0;
		//已移动量
		int moved = Math.abs(params[1]) * params[2];
		//剩余量
		int remaining = params[0] - moved;
		//是否为反向移动
		if (params[1] < 0) {
			// Each progress triple is (distance, step, stepIndex). The offset is the full step
			// until the last one, which moves only what is left. With distance 100 and step 15,
			// steps 1–6 move 15 each; at step 7 the remaining is 100−105 = −5, so it moves 15−5 =
			// 10, for a total of 100.
			if (remaining > 0) {
				offset = params[1];
			} else {
				// For a negative step the shortened last move keeps its minus sign; e.g. step −22
				// with remaining −10 gives −12.
				offset = -(Math.abs(params[1]) - Math.abs(remaining));
			}
		} else {
			if (remaining > 0) {
				offset = params[1];
			} else {
				offset = Math.abs(params[1]) - Math.abs(remaining);
			}
		}
		WeShopDetailPageView.scrollExpandableBy(this.pageView, offset);
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	protected void onPostExecute(Void result) {
		// At this point collapsed still holds the state from before the animation. So false means
		// this run was a close, and the section is hidden before the flag flips.
		if (!WeShopDetailPageView.isCollapsed(this.pageView))
			WeShopDetailPageView.getExpandableView(this.pageView).setVisibility(View.INVISIBLE);
		WeShopDetailPageView.setCollapsed(this.pageView, !WeShopDetailPageView.isCollapsed(this.pageView));
		WeShopDetailPageView.setAnimating(this.pageView, false);
		super.onPostExecute(result);
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	protected void onPreExecute() {
		WeShopDetailPageView.setAnimating(this.pageView, true);
		super.onPreExecute();
	}

	/**
	 * 移动
	 * @param params 参数
	 * @return null
	 */
	private Void animateScroll(Integer... params) {
		// Only the two-argument form animates. The count is the ceiling of distance / |step|.
		if (params.length == 2) {
			//完整次数
			int count = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0)
				count++;
			for (int i=0;i<count;i++) {
				publishProgress(params[0], params[1], i + 1);
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			//过渡效果
			if (params[1] > 0) {
				//回弹距离
				int bigScrollDistance = params[0] * 10 / 100;
				//小动作滑动次数
				int smallScrollCount = bigScrollDistance / Math.abs(params[1] / 4);
				if (bigScrollDistance % Math.abs(params[1] / 4) != 0)
					smallScrollCount++;
				//小动作
				for (int i=0;i<smallScrollCount;i++) {
					// The bounce goes back by 10% of the distance in quarter steps, then forward
					// by the same amount. With distance 100 and step 15, the bounce is 10, the
					// quarter step is 3 and the count is 4, giving −3,−3,−3,−1 and then
					// +3,+3,+3,+1.
					publishProgress(bigScrollDistance, -params[1] / 4, i + 1);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int i=0;i<smallScrollCount;i++) {
					publishProgress(bigScrollDistance, params[1] / 4, i + 1);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
	
}
