/*
 * Holds an immutable pair of frequency bounds that the constructor normalises so the start never
 * exceeds the finish.
 */
package tuat.daily.phonepos.feature.each.impl.frequency;

public class FreqRange {

    private final double startFreq, finishFreq;

    public FreqRange(double startFreq, double finishFreq) {
        // Swaps reversed input: (10, 2) stores start 2 and finish 10; equal bounds or a NaN
        // argument keep the given order.
        if( startFreq > finishFreq ){
            double tmp = startFreq;
            this.startFreq = finishFreq;
            this.finishFreq = tmp;
        } else {
            this.startFreq = startFreq;
            this.finishFreq = finishFreq;
        }
    }

    public double getStartFreq() {
        return startFreq;
    }

    public double getFinishFreq() {
        return finishFreq;
    }
}
