/*
 * Names three screen transitions, each holding an enter and an exit animator resource id. All
 * three constants use the two-argument constructor, so their popEnter and popExit keep Java's
 * default of zero.
 */
package ie.obvotra.corriboil.Models;

import ie.obvotra.corriboil.R;

public enum TransitionAnimation {

    FADE_IN(R.animator.fade_in, R.animator.fade_out),
    SLIDE_IN_FROM_RIGHT(R.animator.slide_in_from_right, R.animator.fade_out),
    SLIDE_IN_FROM_LEFT(R.animator.fade_in, R.animator.slide_out_right);

    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    TransitionAnimation(int enter, int exit){
        this.enter = enter;
        this.exit = exit;
    }

    TransitionAnimation(int enter, int exit, int popEnter, int popExit){
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
