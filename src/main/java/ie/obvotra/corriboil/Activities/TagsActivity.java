/*
 * Lists the user's cards from "rewards/cards" in a ListView through TagsAdapter. The adapter is
 * created once in onCreate and refilled on each onStart, so returning to the screen reloads the
 * list. btnReplaceTag_onClick opens ReplaceTagActivity, where a replacement card number can be
 * submitted.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Adapters.TagsAdapter;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagsActivity extends BaseActivity {

    // UI
    private ListView lstMyTags;

    // Adapters
    private TagsAdapter tagsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentWithMenu(R.layout.activity_tags);

        // Reference Components
        lstMyTags = findViewById(R.id.lstMyTags);

        // Initialise list adapter
        tagsAdapter = new TagsAdapter(getLayoutInflater());
        // The adapter is attached before any data arrives, so the list starts empty until getTags
        // succeeds.
        lstMyTags.setAdapter(tagsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        getTags();
    }

    private void getTags() {
        APIClient.get("rewards/cards", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] requestHeaders, JSONObject response, JSONArray responseArray, String responseMsg) {
                // The response array is handed to the adapter as received, with no check on its
                // length or contents.
                tagsAdapter.setItems(responseArray);
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String responseMsg, Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                // On failure the adapter keeps whatever items it already had, and the server
                // message is shown as a toast.
                Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    public void btnReplaceTag_onClick(View view) {
        changeActivity(ReplaceTagActivity.class, null);
    }
}
