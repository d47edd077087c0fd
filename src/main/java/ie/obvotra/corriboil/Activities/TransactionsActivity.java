/*
 * Loads the user's transactions from "rewards/transactions" into a ListView through
 * TransactionsAdapter, reloading on each onStart. The "no transactions" text is hidden at the
 * start of each load. It is shown again when the body is not a JSON array or the array is empty. A
 * request failure shows the server message as a toast instead.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Adapters.TransactionsAdapter;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionsActivity extends BaseActivity {

    // UI
    private TextView txtNoTransactions;
    private ListView lstMyTransactions;

    // Adapters
    private TransactionsAdapter transactionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentWithMenu(R.layout.activity_transactions);

        // Reference Components
        txtNoTransactions = findViewById(R.id.txtNoTransactions);
        lstMyTransactions = findViewById(R.id.lstMyTransactions);

        // Created once and reused, so each later load passes new items to the same adapter.
        transactionsAdapter = new TransactionsAdapter(getLayoutInflater());
        lstMyTransactions.setAdapter(transactionsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        this.getTransactions();
    }

    private void getTransactions() {
        // Hidden first so a message from an earlier load does not stay visible after a later load
        // returns data.
        this.txtNoTransactions.setVisibility(View.GONE);

        APIClient.get("rewards/transactions", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String responseMsg) {
                // responseArray is null when the body is not a JSON array, and that case is
                // treated the same as having no transactions.
                if (responseArray != null) {
                    displayTransactions(responseArray);
                } else {
                    txtNoTransactions.setVisibility(View.VISIBLE);
                }
                // Runs after both branches, so the progress bar is hidden whether or not there
                // were transactions.
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String responseMsg, Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    private void displayTransactions(JSONArray transactionsArray) {
        // With a zero-length array, setItems is not called, so the adapter keeps any items from an
        // earlier load while the message is shown.
        if (transactionsArray.length() > 0) {
            transactionsAdapter.setItems(transactionsArray);
        } else {
            txtNoTransactions.setVisibility(View.VISIBLE);
        }
    }
}
