/*
 * Draws a divider under every row of a RecyclerView except the adapter's last item. getItemOffsets
 * reserves a gap of the line height under each such row, and onDraw paints a rectangle into that
 * gap; both use isLast to skip the final item. The height and the inset are converted to pixels
 * once, in the constructor.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

/**
 * A thin divider line between the rows of a vertical list. The line can start at a left inset
 * (in dp), e.g. past the avatar of each row.
 */
public class GoGameCustomItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int leftInset;

    public GoGameCustomItemDecoration(Context context) {
        // With no inset, the line spans the full width inside the list's padding.
        this(context, 0f);
    }

    public GoGameCustomItemDecoration(Context context, float leftInsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
        // Half a dp, rounded and never below one pixel: at density 3 that is round(1.5) = 2
        // pixels, and at density 0.75 round(0.375) = 0 is raised to 1.
        height = Math.max(1, Math.round(density / 2));
        leftInset = Math.round(leftInsetDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line follows the child's bottom margin and its translationY, so it moves with
            // the row while items animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (NO_POSITION) is never treated as last, so it still gets
        // a divider.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
