package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/** Engine stand-in: a line from (x1, y1) to (x2, y2), kept as a position and a (signed) extent. */
public class Line extends Shape {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}
}
