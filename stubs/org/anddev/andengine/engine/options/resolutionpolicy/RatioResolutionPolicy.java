package org.anddev.andengine.engine.options.resolutionpolicy;

/** Engine stand-in: the render view fills its parent here, so the ratio is not used to size it. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
