/*
 * Maps each acceleration axis variant to a short code, and parses a combined code string back into
 * the matching axes in declaration order.
 */
package tuat.daily.phonepos.feature.name;

import java.util.ArrayList;
import java.util.List;

public enum Axis {
	// Raw acceleration
	ACC_X("ax"),
	ACC_Y("ay"),
	ACC_Z("az"),
	ACC_3AXIS("ac"),
	
	// vertical acceleration
	ACC_VERTICAL_X("avx"),
	ACC_VERTICAL_Y("avy"),
	ACC_VERTICAL_Z("avz"),
	ACC_VERTICAL_3AXIS("avc"),
	
	// horizon acceleration
	ACC_HORIZON_X("ahx"),
	ACC_HORIZON_Y("ahy"),
	ACC_HORIZON_Z("ahz"),
	ACC_HORIZON_3AXIS("ahc"),
	
	// outer product acceleration
	ACC_OUTERPRODUCT_X("aox"),
	ACC_OUTERPRODUCT_Y("aoy"),
	ACC_OUTERPRODUCT_Z("aoz"),
	ACC_OUTERPRODUCT_3AXIS("aoc"),
	
	// theta
	ACC_THETA("ath");
	
	private final String axis_name;
	
	private Axis(String axis_name) {
		this.axis_name = axis_name;
	}
	
	public String getName() {
		return this.axis_name;
	}
	
	/**
	 * Matching is by substring, so the result follows enum order rather than input order: "az_ax"
	 * gives [ACC_X, ACC_Z]. If no code matches, it throws IllegalArgumentException.
	 */
	public static List<Axis> splitAxis(String axes) {
		List<Axis> axis_list = new ArrayList<Axis>();
		for(Axis axis: Axis.values()) {
			if(axes.contains(axis.axis_name)) axis_list.add(axis);
		}
		if(axis_list.size() == 0) throw new IllegalArgumentException();
		return axis_list;
	}
}
