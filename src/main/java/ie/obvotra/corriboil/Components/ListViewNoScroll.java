/*
 * A ListView that measures itself at the full height of all its rows rather than a height limited
 * by its parent, so it can sit inside a scrolling container and show every row without scrolling
 * on its own.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewNoScroll extends ListView {

    public ListViewNoScroll (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewNoScroll (Context context) {
        super(context);
    }

    public ListViewNoScroll (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec. With AT_MOST, ListView measures and sums the heights of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST
        );
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
