/*
 * Lists the statistical and FFT features, each with a text name and the exact number of axes it
 * needs. changeFeature turns a name into a constant, and checkAxisNum then checks a parsed axis
 * list, such as one from Axis.splitAxis, against that count. The FFT groups repeat the same
 * fifteen statistics for all bands and for the R1, R2 and R3 bands.
 */
package tuat.daily.phonepos.feature.name;

import java.util.List;

public enum Feature {
	// Accelerator features
	MEAN("mean", 1),
    VARIANCE("variance", 1),
    MAX("max", 1),
    MIN("min", 1),
    RANGE("range", 1),
    SKEWNESS("skewness", 1),
    KURTOSIS("kurtosis", 1),
    RMS("rms", 1),
    /**
     * Correlation relates two series, so it takes exactly two axes, and the FFT correlation
     * features use the same count.
     */
    CORRELATION("correlation", 2),
    
    MAX3AXES("max3axises", 1),
    MIN3AXES("min3axises", 1),
    ABSMEAN("absmean", 1),
    /**
     * ABSMAX and ABSMIN require three axes, unlike the single-axis statistics around them.
     */
    ABSMAX("absmax", 3),
    ABSMIN("absmin", 3),
    FIRST_QUARTILE("fistquartile", 1),
    THIRD_QUARTILE("thirdquartile", 1),
    MEDIAN("median", 1),
    QUARTILE_RANGE("quartilerange", 1),
    
    // FFT features
	// all bands
	FFT_ENERGY_ALL("fftenergyall", 1),
	FFT_ENTROPY_ALL("fftentropyall", 1),
	FFT_MAX_ALL("fftmaxall", 1),
	FFT_MAXFREQ_ALL("fftmaxfreqall", 1),
	FFT_MINFREQ_ALL("fftminfreqall", 1),
	FFT_MEANFREQ_ALL("fftmeanfreqall", 1),
	FFT_MEDIANFREQ_ALL("fftmedianfreqall", 1),
	FFT_Q1FREQ_ALL("fftq1freqall", 1),
	FFT_Q3FREQ_ALL("fftq3freqall", 1),
	FFT_INTERQ_ALL("fftinterqall", 1),
	FFT_VARIANCE_ALL("fftvarianceall", 1),
	FFT_CORRELATION_ALL("fftcorrall", 2),
	FFT_MEDIAN_ALL("fftmedianall", 1),
	FFT_Q1_ALL("fftq1all", 1),
	FFT_Q3_ALL("fftq3all", 1),
	
	// R1 bands
	FFT_ENERGY_R1("fftenergyr1", 1),
	FFT_ENTROPY_R1("fftentropyr1", 1),
	FFT_MAX_R1("fftmaxr1", 1),
	FFT_MAXFREQ_R1("fftmaxfreqr1", 1),
	FFT_MINFREQ_R1("fftminfreqr1", 1),
	FFT_MEANFREQ_R1("fftmeanfreqr1", 1),
	FFT_MEDIANFREQ_R1("fftmedianfreqr1", 1),
	FFT_Q1FREQ_R1("fftq1freqr1", 1),
	FFT_Q3FREQ_R1("fftq3freqr1", 1),
	FFT_INTERQ_R1("fftinterqr1", 1),
	FFT_VARIANCE_R1("fftvariancer1", 1),
	FFT_CORRELATION_R1("fftcorrr1", 2),
	FFT_MEDIAN_R1("fftmedianr1", 1),
	FFT_Q1_R1("fftq1r1", 1),
	FFT_Q3_R1("fftq3r1", 1),
	
	// R2 bands
	FFT_ENERGY_R2("fftenergyr2", 1),
	FFT_ENTROPY_R2("fftentropyr2", 1),
	FFT_MAX_R2("fftmaxr2", 1),
	FFT_MAXFREQ_R2("fftmaxfreqr2", 1),
	FFT_MINFREQ_R2("fftminfreqr2", 1),
	FFT_MEANFREQ_R2("fftmeanfreqr2", 1),
	FFT_MEDIANFREQ_R2("fftmedianfreqr2", 1),
	FFT_Q1FREQ_R2("fftq1freqr2", 1),
	FFT_Q3FREQ_R2("fftq3freqr2", 1),
	FFT_INTERQ_R2("fftinterqr2", 1),
	FFT_VARIANCE_R2("fftvariancer2", 1),
	FFT_CORRELATION_R2("fftcorrr2", 2),
	FFT_MEDIAN_R2("fftmedianr2", 1),
	FFT_Q1_R2("fftq1r2", 1),
	FFT_Q3_R2("fftq3r2", 1),
	
	// R3 bands
	FFT_ENERGY_R3("fftenergyr3", 1),
	FFT_ENTROPY_R3("fftentropyr3", 1),
	FFT_MAX_R3("fftmaxr3", 1),
	FFT_MAXFREQ_R3("fftmaxfreqr3", 1),
	FFT_MINFREQ_R3("fftminfreqr3", 1),
	FFT_MEANFREQ_R3("fftmeanfreqr3", 1),
	FFT_MEDIANFREQ_R3("fftmedianfreqr3", 1),
	FFT_Q1FREQ_R3("fftq1freqr3", 1),
	FFT_Q3FREQ_R3("fftq3freqr3", 1),
	FFT_INTERQ_R3("fftinterqr3", 1),
	FFT_VARIANCE_R3("fftvariancer3", 1),
	FFT_CORRELATION_R3("fftcorrr3", 2),
	FFT_MEDIAN_R3("fftmedianr3", 1),
	FFT_Q1_R3("fftq1r3", 1),
	FFT_Q3_R3("fftq3r3", 1);
    
	public static final String DELIMITER = "_";
    private final String name;
    /**
     * This is the exact count of axes the feature accepts, because checkAxisNum tests equality,
     * not a minimum.
     */
    private final int axis_num;
    
    private Feature(String name, int axis_num) {
        this.name = name;
        this.axis_num = axis_num;
    }
    
    public String getName() {
        return this.name;
    }

    /**
     * For example, CORRELATION with [ACC_X, ACC_Y] gives true, but with [ACC_X, ACC_Y, ACC_Z]
     * gives false.
     */
    public boolean checkAxisNum(List<Axis> axis_list) {
    	return this.axis_num == axis_list.size();
    }
    
	/**
	 * The lookup uses the exact, case-sensitive name, so keys must be spelled as declared, such as
	 * "fistquartile" or "max3axises". An unknown name throws IllegalArgumentException.
	 */
	public static Feature changeFeature(String feature_name) {
		for(Feature feature: Feature.values()) {
			if(feature_name.equals(feature.name)) return feature;
		}
		throw new IllegalArgumentException();
	}
}
