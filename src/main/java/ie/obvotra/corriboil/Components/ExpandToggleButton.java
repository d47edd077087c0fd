/*
 * A two-state toggle. Opening crossfades an expand icon out and a close icon in, and slides an
 * inner container down by the toggleThreeQuartersSize dimension; closing reverses both. The state
 * lives in open, and each toggleOpen call flips it and starts three 500 ms decelerating
 * animations. Each animation starts from the view's current alpha or margin, so a toggle made
 * mid-animation moves on from the partial value rather than jumping.
 */
package ie.obvotra.corriboil.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ie.obvotra.corriboil.R;

public class ExpandToggleButton extends RelativeLayout {

    private ImageView imgExpand;
    private ImageView imgClose;
    private RelativeLayout container;

    private Boolean open = false;

    private int topMargin;

    public ExpandToggleButton(Context context) {
        super(context);
        initialise(context, null);
    }
    public ExpandToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context, attrs);
    }
    public ExpandToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context, attrs);
    }

    private void initialise(Context context, AttributeSet attrs) {
        inflate(context, R.layout.expand_toggle_button, this);
        container = findViewById(R.id.container);
        imgExpand = findViewById(R.id.imgExpand);
        imgClose = findViewById(R.id.imgClose);

        // getDimension returns pixels as a float, and the cast drops any fraction.
        topMargin = (int) getResources().getDimension(R.dimen.toggleThreeQuartersSize);

        // Clipping is turned off so the container can still draw when the margin pushes it past
        // this view's normal bounds.
        this.setClipChildren(false);
        this.setClipToPadding(false);
    }

    public void toggleOpen() {
        if (open) {
            open = false;
            setAlphaWithAnimation(imgExpand, 1.0f);
            setAlphaWithAnimation(imgClose, 0.0f);
            setMarginTopWithAnimation(container, 0);

        } else {
            open = true;
            setAlphaWithAnimation(imgExpand, 0.0f);
            setAlphaWithAnimation(imgClose, 1.0f);
            setMarginTopWithAnimation(container, topMargin);
        }

        invalidate();
    }

    public void setAlphaWithAnimation(View v, float value) {
        // The animation starts from the view's current alpha, not from 0 or 1. For example, a fade
        // stopped at 0.4 resumes from 0.4.
        ValueAnimator va = ValueAnimator.ofFloat(v.getAlpha(), value);
        va.setDuration(500);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Float value = (Float) animation.getAnimatedValue();
                v.setAlpha(value);

                v.requestLayout();

            }
        });

        va.start();
    }

    public void setMarginTopWithAnimation(View v, int value) {
        // The view's LayoutParams must be RelativeLayout.LayoutParams, which means its parent is a
        // RelativeLayout; otherwise this cast throws.
        ValueAnimator va = ValueAnimator.ofInt(((RelativeLayout.LayoutParams)v.getLayoutParams()).topMargin, value);
        va.setDuration(500);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (Integer) animation.getAnimatedValue();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.topMargin = value;
                // The params are set back on the view so the changed margin is applied on the next
                // layout pass.
                v.setLayoutParams(layoutParams);

                v.requestLayout();

            }
        });

        va.start();
    }
}
