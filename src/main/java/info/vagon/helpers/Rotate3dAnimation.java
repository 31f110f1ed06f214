/*
 * Turns a view about the Y axis by blending the start and end angles linearly with interpolated
 * time, then shifts the camera's matrix so the turn pivots on the given point.
 */
package info.vagon.helpers;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates the view around the Y axis from one angle (in degrees) to another,
 * pivoting on the given center point.
 */
public final class Rotate3dAnimation extends Animation {
	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is only created here, so initialize must run before applyTransformation uses
		// it.
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, 
			Transformation transformation) {
		final float fromDegrees = this.fromDegrees;
		// Example: from 0 to 90 degrees at interpolatedTime 0.5 gives 45 degrees.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		Camera camera = this.camera;
		final Matrix matrix = transformation.getMatrix();
		// Saving and restoring keeps each frame's rotation from adding onto the previous frame's
		// camera state.
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// move the pivot to the center point
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
   
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private Camera camera;
}
