package evlebex.com.br.gogame.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the items of a horizontal list overlap: each item but the first is shifted by offset
 * pixels (negative) towards the item before it, on the left, or on the right in a reversed layout.
 */
public class GoGameOverLapDecorator extends RecyclerView.ItemDecoration {

    private final int offset;

    public GoGameOverLapDecorator(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.setEmpty();
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean reversed = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getReverseLayout();
        if (reversed) {
            outRect.right = offset;
        } else {
            outRect.left = offset;
        }
    }
}
