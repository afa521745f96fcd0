// Stand-in helper shared by the three ad SDK stand-ins: a banner drawn as a solid-colour
// placeholder of its size once filled, and of no size before that.
package adstub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlaceholderBanner extends View {

    private final int color;
    protected int widthDp;
    protected int heightDp;
    private boolean filled;

    public PlaceholderBanner(Context context, AttributeSet attrs, int color, int widthDp, int heightDp) {
        super(context, attrs);
        this.color = color;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Shows the placeholder when filled, nothing otherwise. */
    protected void fill(boolean filled) {
        this.filled = filled;
        setBackgroundColor(filled ? color : 0);
        requestLayout();
    }

    protected boolean isFilled() {
        return filled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = filled ? Math.round(widthDp * density) : 0;
        int height = filled ? Math.round(heightDp * density) : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
