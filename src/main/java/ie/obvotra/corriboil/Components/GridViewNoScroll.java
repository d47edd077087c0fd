/*
 * A GridView that measures itself tall enough to hold all of its rows, so inside a scrolling
 * parent it shows every item instead of scrolling on its own.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewNoScroll extends GridView {
	
	public GridViewNoScroll(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		
	}
	
	public GridViewNoScroll(Context context) {
		
		super(context);
		
	}
	
	public GridViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
		
	    super(context, attrs, defStyle);
	    
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
        // An AT_MOST spec with a very large bound lets GridView size its height as the sum of all
        // rows. Shifting right by two keeps the value clear of the MeasureSpec mode bits.
        int heightMeasureSpec_custom = View.MeasureSpec.makeMeasureSpec( 
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
        
    }
}
