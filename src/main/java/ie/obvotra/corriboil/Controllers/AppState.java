package ie.obvotra.corriboil.Controllers;

/**
 * The user is signed in while the session cookie from a successful login or register is held.
 */
public class AppState {

    public static boolean isLoggedIn() {
        // Any cookie in the store counts, not only the session one.
        return !APIClient.cookieStore.getCookies().isEmpty();
    }

    public static void logout() {
        APIClient.cookieStore.clear();
        // The balance is reset so that the next user does not see the previous one.
        OffersHelper.setCurrentPoints(0);
    }
}
