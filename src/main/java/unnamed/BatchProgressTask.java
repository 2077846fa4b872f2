/*
 * Moves the activity's sliding content by a total distance in fixed-size steps. execute takes the
 * total and a signed step size. The background thread only counts the steps and publishes each
 * step index, while every slideBy call runs on the UI thread between setSliding true and
 * setSliding false.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3715326.BaseActivity;

public final class BatchProgressTask
        extends AsyncTask<Integer, Integer, Void> {

    private BaseActivity activity;

    public BatchProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    protected final void onPostExecute(Void result) {
        BaseActivity.setSliding(this.activity, false);
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        BaseActivity.setSliding(this.activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Integer[] params) {
        int totalProgress = params[0];
        int batchProgress = params[1];
        int batchIndex = params[2];
        // progress is what remains after this step. With total 100 and step 30, step 4 gives 100 -
        // 120 = -20, so the last slide becomes 30 - 20 = 10 and the slides add up to 100.
        int progress = totalProgress - (Math.abs(batchProgress) * batchIndex);
        // The last step only covers what is left of the total, keeping the sign of the step
        if (batchProgress < 0) {
            batchProgress = progress > 0 ? batchProgress : -(Math.abs(batchProgress) - Math.abs(progress));
        } else {
            batchProgress = progress > 0 ? batchProgress : Math.abs(batchProgress) - Math.abs(progress);
        }
        BaseActivity.slideBy(this.activity, batchProgress);
    }

    protected final Void doInBackground(Integer[] params) {
        Integer[] tuple = params;
        // Number of steps of the given size needed to cover the total
        int totalBatches = tuple[0].intValue() / Math.abs(tuple[1].intValue());
        // A remainder adds one short step: total 100 with step 30 gives 3 full steps plus 1, so 4.
        // The step must be non-zero, or the division throws ArithmeticException.
        if (tuple[0].intValue() % Math.abs(tuple[1].intValue()) != 0) {
            totalBatches++;
        }
        for (int batchIndex = 0; batchIndex < totalBatches; batchIndex++) {
            publishProgress(new Integer[]{
                    tuple[0], tuple[1], batchIndex + 1
            });
        }

        return null;
    }
}
