/*
 * Switches between login and registration fragments in one container under the tag "CURRENT", with
 * an underline under the active tab. Every switch goes through setFragment, which skips the swap
 * when a fragment of the same class is already showing, empties the back stack and replaces the
 * container with a transition animation. onStart resets the screen to the login tab each time the
 * activity becomes visible.
 */
package ie.obvotra.corriboil.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import ie.obvotra.corriboil.Fragments.BaseFragment;
import ie.obvotra.corriboil.Fragments.LoginFragment;
import ie.obvotra.corriboil.Fragments.RegisterFragment;
import ie.obvotra.corriboil.Models.TransitionAnimation;
import ie.obvotra.corriboil.R;

public class LoginRegisterActivity extends BaseActivity {

    private Button btnSignIn;
    private Button btnRegister;
    private LinearLayout signInUnderline;
    private LinearLayout registerUnderline;
    /**
     * The single tag under which the displayed fragment is stored and later looked up.
     */
    private final String fragmentTag = "CURRENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_login_register);

        btnSignIn = findViewById(R.id.btnSignIn);
        btnRegister = findViewById(R.id.btnRegister);
        signInUnderline = findViewById(R.id.signInUnderline);
        registerUnderline = findViewById(R.id.registerUnderline);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSignIn_onClick(v);
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnRegister_onClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        signInUnderline.setVisibility(View.VISIBLE);
        registerUnderline.setVisibility(View.GONE);
        // Fades in rather than sliding, since no tab may be showing yet; if a LoginFragment is
        // already showing, setFragment changes nothing.
        setFragment(new LoginFragment(), TransitionAnimation.FADE_IN);
    }

    public void btnSignIn_onClick(View view) {
        setFragment(new LoginFragment(), TransitionAnimation.SLIDE_IN_FROM_LEFT);
        signInUnderline.setVisibility(View.VISIBLE);
        registerUnderline.setVisibility(View.GONE);
    }

    public void btnRegister_onClick(View view) {
        setFragment(new RegisterFragment(), TransitionAnimation.SLIDE_IN_FROM_RIGHT);
        signInUnderline.setVisibility(View.GONE);
        registerUnderline.setVisibility(View.VISIBLE);
    }

    /**
     * A new instance of the class already showing is never swapped in, so tapping the active tab
     * does nothing and the showing fragment keeps its state.
     */
    private void setFragment(BaseFragment fragment, TransitionAnimation animation) {
        // Ensure fragment is not replaced with itself
        if (matchesCurrentFragment(fragment))
            return;

        FragmentManager fragmentManager = getFragmentManager();
        // Popping inclusively with a null name removes every back stack entry, and the replace
        // below isn't added to the back stack either.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(animation.enter, animation.exit);
        fragmentTransaction.replace(R.id.llFragmentContainer, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    private Boolean matchesCurrentFragment(BaseFragment fragmentToCheck) {
        if (getCurrentFragment() == null) return false;

        // Compares exact runtime classes, so a subclass of LoginFragment would not count as a
        // match.
        if (fragmentToCheck.getClass() == getCurrentFragment().getClass()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null before the first commit has been carried out, which matchesCurrentFragment treats as no
     * match.
     */
    private BaseFragment getCurrentFragment() {
        return (BaseFragment)getFragmentManager().findFragmentByTag(fragmentTag);
    }
}
