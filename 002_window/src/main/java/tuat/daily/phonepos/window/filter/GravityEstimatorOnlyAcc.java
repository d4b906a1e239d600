/*
 * Estimates gravity as the moving average of the last moving_size accelerometer samples. Samples
 * sit in a ring buffer, and a running sum means each update costs one add and one subtract. The
 * first moving_size calls only fill the buffer and return null; every later call returns the mean.
 * The magnetometer overload ignores its second argument.
 */
package tuat.daily.phonepos.window.filter;

import java.util.Arrays;

/**
 *{@link IGravityEstimator}の実装クラス with "ONLY ACCELEROMETER".
 *
 * 重力成分の移動平均を計算するモジュールです．
 * 加速度センサのみを使用するモデルを実装しています．
 */
class GravityEstimatorOnlyAcc implements IGravityEstimator {

    private int moving_size;

    /**
     * Count of samples received; modulo moving_size it points at the oldest stored sample, which
     * is the slot overwritten next.
     */
    private int moving_counter = 0;

    private double[] sum;

    private double[][] acc_history;

    public GravityEstimatorOnlyAcc(int moving_size) {
        this.moving_size = moving_size;
        this.sum = new double[3];
        this.acc_history = new double[moving_size][3];
        initArray();
    }

    private void initArray() {
        for (int i = 0; i < sum.length; i++)
            sum[i] = 0;
        for (int i = 0; i < acc_history.length; i++)
            for (int j = 0; j < acc_history[i].length; j++)
                acc_history[i][j] = 0;
    }

    @Override
    public double[] calcGravity(double[] acc) {
        // With moving_size 100, calls 1 to 100 take the else branch and return null; call 101
        // subtracts sample 1 and returns the mean of samples 2 to 101.
        if (moving_counter >= moving_size) {
            sum = MyMatrixUtils.getAddVector(sum, acc);
            sum = MyMatrixUtils.getSubVector(sum, acc_history[moving_counter
                    % moving_size]);
            // Storing a copy keeps a later change to the caller's array from altering the value
            // that will be subtracted from sum.
            acc_history[moving_counter++ % moving_size] = Arrays.copyOf(acc,
                    acc.length);
            return MyMatrixUtils.mulConstant(sum, 1d / moving_size);
        } else {
            sum = MyMatrixUtils.getAddVector(sum, acc);
            acc_history[moving_counter++] = Arrays.copyOf(acc, acc.length);
            return null;
        }
    }

    @Override
    public double[] calcGravity(double[] acc, double[] mag) {
        return calcGravity(acc);
    }
}
