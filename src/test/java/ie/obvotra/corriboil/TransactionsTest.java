/*
 * Checks the transactions list for the first account, whose data yields three entries. It then
 * checks a newly added account with an empty transactions array, where the list stays empty and
 * the no-transactions text is shown.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import ie.obvotra.corriboil.Activities.TransactionsActivity;
import ie.obvotra.corriboil.Controllers.AppState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The transactions screen: a row for each transaction, or the no-transactions text. */
public class TransactionsTest extends AppTestCase {

    @Test
    public void eachTransactionHasItsRowElseTheNoTransactionsText() throws Exception {
        signIn("aoife.kilbride@example.com", "heating123");
        TransactionsActivity activity = open(TransactionsActivity.class);
        ListView list = activity.findViewById(R.id.lstMyTransactions);
        // getCount is the adapter's total, while getChildCount counts the rows laid out. At least
        // two rows must exist because row 1 is read.
        waitFor(() -> list.getCount() == 3 && list.getChildCount() > 1);
        assertEquals("Fuel purchase", text(list.getChildAt(0), R.id.txtName));
        View row = list.getChildAt(1);
        assertEquals("Deli purchase", text(row, R.id.txtName));
        assertEquals("Drumcarrig Service Station", text(row, R.id.txtStoreName));
        assertEquals("03/02/2025 12:15", text(row, R.id.txtDate));
        assertEquals("10 pts", text(row, R.id.txtPoints));
        assertEquals("\u20AC9.80", text(row, R.id.txtValue));
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoTransactions).getVisibility());

        server.data.getJSONArray("accounts").put(new JSONObject().put("email", "new@example.com")
                .put("password", "secret99").put("first_name", "Ciara").put("tags", new JSONArray())
                .put("transactions", new JSONArray()));
        // Signing out first means the next sign-in switches to the new account.
        AppState.logout();
        signIn("new@example.com", "secret99");
        TransactionsActivity none = open(TransactionsActivity.class);
        waitFor(() -> none.findViewById(R.id.txtNoTransactions).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) none.findViewById(R.id.lstMyTransactions)).getCount());
    }

}
