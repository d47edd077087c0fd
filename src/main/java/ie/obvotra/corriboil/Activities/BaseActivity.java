package ie.obvotra.corriboil.Activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;

import com.loopj.android.http.RequestParams;

import ie.obvotra.corriboil.Components.SidemenuButton;
import ie.obvotra.corriboil.Controllers.AppState;
import ie.obvotra.corriboil.R;
import ie.obvotra.corriboil.databinding.ActivityMainBinding;

/**
 * Every screen sits inside the activity_main shell: a toolbar with the sign-in menu, and a side
 * menu opened from the toolbar's button.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Every saved sign-in key lives in this one preferences file, and signOut clears the whole
     * file, so any other value stored here is dropped with it.
     */
    private static final String LOGIN_PREFERENCES = "login";

    /**
     * This stays null until setContentWithMenu runs. onStart checks it, so a screen that never
     * calls setContentWithMenu still starts, just without menus.
     */
    private ActivityMainBinding binding;

    /**
     * The screen's layout is inflated by this activity's own inflater, so its views have the
     * activity as their context (onClick handlers, DateButton).
     */
    public void setContentWithMenu(int layout) {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout is attached inside the shell's content container rather than set as the
        // content view, so the toolbar and side menu stay around it.
        getLayoutInflater().inflate(layout, binding.llContentContainer, true);

        // setTopmenuButtons looks up menuSignIn and menuSignOut, so this menu must be inflated
        // before onStart runs.
        binding.toolbar.inflateMenu(R.menu.topmenu);
    }

    /**
     * The menus follow the session each time a screen starts, also on a return to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (binding != null) {
            setTopmenuButtons();
            setSidemenu();
        }
    }

    /**
     * Signed-in entries are shown only with a session; the current screen's entry is highlighted.
     */
    public void setSidemenu() {
        Boolean loggedIn = AppState.isLoggedIn();

        setSidemenuButton(R.id.btnSidemenuOffers, OffersActivity.class, true);
        setSidemenuButton(R.id.btnSidemenuOrderOil, OrderOilPage1Activity.class, true);
        setSidemenuButton(R.id.btnSidemenuLocations, LocationsActivity.class, true);
        setSidemenuButton(R.id.btnSidemenuContact, ContactActivity.class, true);
        setSidemenuButton(R.id.btnSidemenuQRCode, QRCodeActivity.class, loggedIn);
        setSidemenuButton(R.id.btnSidemenuTags, TagsActivity.class, loggedIn);
        setSidemenuButton(R.id.btnSidemenuTransactions, TransactionsActivity.class, loggedIn);
    }

    private void setSidemenuButton(int id, final Class<?> activityClass, Boolean visible) {
        // The side menu buttons sit in the nav view's first header view, not in its menu.
        SidemenuButton button = binding.navView.getHeaderView(0).findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        // This is an exact class match, so a subclass of the target screen is not highlighted.
        button.setHighlight(getClass() == activityClass);

        // setOnClickListener replaces the previous listener, so rebuilding the menu on every
        // onStart does not stack handlers.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before navigating, so it is shut when back returns to this
                // screen.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                changeActivity(activityClass, null);
            }
        });
    }

    /**
     * The toolbar's button opens the side menu; its menu offers Sign In or Sign Out.
     */
    public void setTopmenuButtons() {
        binding.toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        binding.toolbar.setNavigationContentDescription(R.string.sidemenu_open);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        Menu menu = binding.toolbar.getMenu();
        // The session is read on every call, so a screen that is returned to after sign-in or
        // sign-out shows the right item.
        menu.findItem(R.id.menuSignIn).setVisible(!AppState.isLoggedIn());
        menu.findItem(R.id.menuSignOut).setVisible(AppState.isLoggedIn());

        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menuSignIn) {
                changeActivity(LoginRegisterActivity.class, null);
            }
            else {
                signOut();
            }
            return true;
        });
    }

    /**
     * Drops the session and the saved sign-in, so the next start does not sign in again.
     */
    private void signOut() {
        AppState.logout();
        // With the file emptied, checkForSavedLogin is false, so the next start does not sign in
        // with the old details.
        getSharedPreferences(LOGIN_PREFERENCES, MODE_PRIVATE).edit().clear().apply();
        // The back stack is cleared so that back cannot reach screens that were opened while
        // signed in.
        changeActivity(OffersActivity.class, null, true);
    }

    /**
     * A screen without a progressBar in its layout shows none.
     */
    public void showProgressBar() {
        View progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        View progressBar = findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The current screen stays on the back stack.
     */
    public void changeActivity(Class<?> activityClass, Bundle arguments) {
        changeActivity(activityClass, arguments, false);
    }

    /**
     * With clearBackStack the new screen starts a fresh task, so back does not return to the
     * screens before it.
     */
    public void changeActivity(Class<?> activityClass, Bundle arguments, boolean clearBackStack) {
        Intent intent = new Intent(this, activityClass);
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        if (clearBackStack) {
            // CLEAR_TASK only takes effect together with NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    public Bundle getArguments() {
        // This is null when the screen was started without extras.
        return getIntent().getExtras();
    }

    public void openURLInBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    //----------------------------------------------------------------------------------------------
    // Saved sign-in
    //----------------------------------------------------------------------------------------------

    public void saveLogin(String email, String password) {
        // Both keys are overwritten on each call. apply writes in the background, but reads in
        // this process already see the new values.
        getSharedPreferences(LOGIN_PREFERENCES, MODE_PRIVATE).edit()
                .putString("email", email)
                .putString("password", password)
                .apply();
    }

    public boolean checkForSavedLogin() {
        // Only the email key is checked. A missing password is then posted as an empty string.
        return getSharedPreferences(LOGIN_PREFERENCES, MODE_PRIVATE).contains("email");
    }

    public RequestParams getSavedLoginParams() {
        SharedPreferences preferences = getSharedPreferences(LOGIN_PREFERENCES, MODE_PRIVATE);

        RequestParams params = new RequestParams();
        params.put("email", preferences.getString("email", ""));
        params.put("password", preferences.getString("password", ""));
        return params;
    }

    //----------------------------------------------------------------------------------------------

    public void setupNotifications() {
        // Notification channels exist from Android 8 on. Creating one again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("offers", "Offers", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public void logUsage() {
        // One line per screen, tagged Usage, holding the simple class name.
        Log.i("Usage", getClass().getSimpleName());
    }
}
