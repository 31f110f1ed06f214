/*
 * Puts the logo bar with its city label into the given view's top frame, replacing whatever that
 * frame held. addButton fills the right-hand button slot of that bar with a drawable sized to its
 * intrinsic size and a click action, and returns the same bar.
 */
package info.vagon.ui.bar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.platform.UiHelper;

/**
 * Отображение верхней панели приложения с типом иконок. На панели так же есть
 * поле с именем города и опционально можно добавить иконку слева или справа.
 */
public final class TopBar {

    private UiHelper environment;
    private View logoView;
    private TextView cityText;

    public TopBar(View view) {
        environment = UiHelper.getInstance();
        logoView = environment.inflate(R.layout.bar_logo);
        ViewGroup frame = (ViewGroup) view.findViewById(R.id.top_bar_frame);
        // Clearing first keeps one logo bar in the frame even if a TopBar is built again on the
        // same view.
        frame.removeAllViews();
        frame.addView(logoView);
        // Looked up in the inflated bar, not in the passed view, because the label belongs to
        // bar_logo.
        cityText = (TextView) logoView.findViewById(R.id.logo_bar_city);
    }

    public final TopBar addButton(Drawable drawable, Runnable action) {
        int res = 0;
        if (ButtonSide.RIGHT == ButtonSide.LEFT) {
            res = R.id.logo_bar_left_btn;
        } else {
            res = R.id.logo_bar_right_btn;
        }

        Button btn = (Button) logoView.findViewById(res);
        // The cast assumes the button's parent in bar_logo is a FrameLayout; any other parent
        // makes this throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) btn.getLayoutParams();
        // Width and height come from the drawable, so a 48x48 drawable gives a 48x48 button.
        params.width = drawable.getIntrinsicWidth();
        params.height = drawable.getIntrinsicHeight();
        btn.setLayoutParams(params);
        btn.setVisibility(View.VISIBLE);
        btn.setBackgroundDrawable(drawable);
        btn.setOnClickListener(new TopBarClickListener(this, action));
        return this;
    }
}
