/*
 * An ImageView that, when inflated with layout attributes, keeps the given context and starts with
 * one frame, frame index zero, not running and no bitmap.
 */
package info.vagon.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomAnimationView extends ImageView {
	public CustomAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	private Context context = null;
	private int frameCount = 1;
	private boolean running = false;
	private Bitmap bitmap = null;
	private int currentFrame = 0;
}
