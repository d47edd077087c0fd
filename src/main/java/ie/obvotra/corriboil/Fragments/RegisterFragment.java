/*
 * Runs a sign-up form split across the pages of a view flipper. Page one holds personal details
 * and a Yes/No choice, page two the address lines, and the last page email and password. Ticking
 * Yes removes page two and sets the progress dots to two; unticking puts the same view back at
 * index 1. Next checks only the page on screen before it advances. refreshBottomBar keeps the
 * button tints and the dot index in step with the displayed child. Register builds a nested JSON
 * user object, with an address unless Yes is ticked, posts it, and opens the offers screen on
 * success.
 */
package ie.obvotra.corriboil.Fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Adapters.CountiesSpinnerAdapter;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;
import ie.obvotra.corriboil.databinding.FragmentRegisterBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RegisterFragment extends BaseFragment {

    /**
     * Holds the views from onCreateView until onDestroyView sets it to null.
     */
    private FragmentRegisterBinding binding;
    /**
     * Keeps the counties JSON loaded by getCounties; btnRegister_onClick reads the county id from
     * its items at the spinner's selected position.
     */
    private CountiesSpinnerAdapter countiesSpinnerAdapter;

    /**
     * Loaded once in onCreateView and reused. Next pairs slideInFromRight with fadeOut, and
     * Previous pairs fadeIn with slideOutRight.
     */
    private Animation fadeIn;
    private Animation fadeOut;
    private Animation slideOutRight;
    private Animation slideInFromRight;

    /**
     * Tints for the bottom-bar buttons: light blue when that direction can move, grey on the first
     * or last page.
     */
    private ColorStateList corribOilLightBlueColorList;
    private ColorStateList greyColorList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        binding.btnRegister.setOnClickListener(this::btnRegister_onClick);
        binding.btnPreviousPage.setOnClickListener(this::btnPreviousPage_onClick);
        binding.btnNextPage.setOnClickListener(this::btnNextPage_onClick);

        binding.txtTagNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            // A filled tag number hides and unticks the request-tag box, so request_tag can only
            // be true while the number is empty. Clearing the number shows the box again unless
            // Yes is ticked, since Yes hides it as well.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    binding.tagCheckBox.setVisibility(View.GONE);
                    binding.tagCheckBox.setChecked(false);
                }
                else{
                    if (!binding.checkedYes.isChecked())
                        binding.tagCheckBox.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });

        setupCheckboxes();

        fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        slideInFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_right);
        slideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);

        corribOilLightBlueColorList = HelperController.getColorStateList(getResources().getColor(R.color.corribOilLightBlue));
        greyColorList = HelperController.getColorStateList(getResources().getColor(R.color.greyText));

        countiesSpinnerAdapter = new CountiesSpinnerAdapter(inflater);
        binding.spCounty.setAdapter(countiesSpinnerAdapter);

        return binding.getRoot();
    }

    /**
     * Keeps Yes and No exclusive, because each listener clears the other. A checkbox reports only
     * real changes, so ticking No re-adds page two only when Yes was ticked before.
     */
    private void setupCheckboxes(){
        binding.checkedYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                binding.checkedNo.setChecked(false);
                binding.customProgressBar.setNumberOfDots(2);
                // With page two gone the flipper has two children, so index 1 becomes the last
                // page, and onLastPage and validateFormFields treat it as the password page.
                binding.viewPager.removeViewAt(1);
                binding.tagMessage.setVisibility(View.GONE);
                binding.tagCheckBox.setVisibility(View.GONE);
            }
            else{
                // Puts the same view back at index 1, which restores the three-page order.
                binding.viewPager.addView(binding.pageTwo, 1);
                binding.customProgressBar.setNumberOfDots(3);
                binding.tagMessage.setVisibility(View.VISIBLE);
                // As in the tag number's watcher, the box stays hidden while a number is filled in.
                if (binding.txtTagNumber.getText().length() == 0)
                    binding.tagCheckBox.setVisibility(View.VISIBLE);
            }
            refreshBottomBar();
        });

        binding.checkedNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                binding.checkedYes.setChecked(false);
                binding.customProgressBar.setNumberOfDots(3);
                refreshBottomBar();
            }
        });
    }

    @Override
    public void onStart(){
        super.onStart();
        // Sets the dot count on every start: two pages when Yes is ticked, else three.
        binding.customProgressBar.setNumberOfDots(binding.checkedYes.isChecked() ? 2 : 3);
        refreshBottomBar();
        // Reloads the counties each time the fragment starts, not only on first creation.
        getCounties();
    }

    private void getCounties(){

        APIClient.get("counties", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject jsonResponse, JSONArray jsonArray, String plaintextResponse) {
                // The response array replaces the adapter's items, and the county id lookup in
                // btnRegister_onClick reads from them.
                countiesSpinnerAdapter.setItems(jsonArray);
            }

            @Override
            public void failure(int responseCode, String plaintextResponse, Header[] headers, JSONObject jsonResponse, JSONArray jsonArray, String errorMessage) {
                showToast(plaintextResponse);
            }
        });
    }

    /**
     * Checks only the page on screen, then checks the passwords again and builds the user object.
     * Any exception, whether from validation or from the JSON calls, lands in the catch, which
     * logs it and shows its message.
     */
    public void btnRegister_onClick(View v){
        try{
            validateFormFields();

            JSONObject userObj = new JSONObject();

            String password = binding.txtPassword.getText().toString();
            String password2 = binding.txtPassword2.getText().toString();
            if (!password.equals(password2)){
                showToast("Please re-enter your new password");
                return;
            }

            // Length is checked after matching, so "abc" typed twice passes the match check and
            // then fails here with the length message.
            if (password.length() < 6){
                showToast("Please enter a password of 6 characters or longer");
                return;
            }

            userObj.put("password", password);
            userObj.put("first_name", binding.txtFirstName.getText().toString());
            userObj.put("last_name", binding.txtLastName.getText().toString());
            userObj.put("request_tag", binding.tagCheckBox.isChecked());

            // When no date is picked, date_of_birth is left out rather than sent as null.
            String date = binding.btnDateOfBirth.getDateString();
            if (date != null)
                userObj.put("date_of_birth", date);

            // previously_registered is added only when Yes is ticked; with No the key is absent.
            if (binding.checkedYes.isChecked())
                userObj.put("previously_registered", 1);

            userObj.put("tag_number", binding.txtTagNumber.getText().toString());
            userObj.put("phone", binding.txtPhone.getText().toString());
            userObj.put("email", binding.txtEmail.getText().toString());
            userObj.put("receive_promotions_email", binding.chkReceiveEmails.isChecked() ? 1 : 0);
            userObj.put("receive_promotions_sms", binding.chkReceiveSMS.isChecked() ? 1 : 0);
            userObj.put("receive_promotions_post", binding.chkReceivePost.isChecked() ? 1 : 0);

            // Returning users are sent without an address, which fits the removed address page.
            if (binding.checkedYes.isChecked()){
                register(userObj, null);
            }
            else{
                // Create request for new user
                JSONObject addressObj = new JSONObject();
                addressObj.put("house_name", binding.txtHouseName.getText().toString());
                addressObj.put("address_1", binding.txtAddress1.getText().toString());
                addressObj.put("address_2", binding.txtAddress2.getText().toString());
                addressObj.put("address_3", binding.txtAddress3.getText().toString());
                addressObj.put("postcode", binding.txtPostcode.getText().toString());

                // If the spinner position has no entry in the adapter's items (for example -1 with
                // nothing selected), getJSONObject throws a JSONException, and the catch below
                // turns it into a toast.
                int selectedPosition = binding.spCounty.getSelectedItemPosition();
                int countyID = countiesSpinnerAdapter.items.getJSONObject(selectedPosition).getInt("id");
                addressObj.put("county_id", countyID);
                register(userObj, addressObj);
            }
        }
        catch (Exception e){
            Timber.e(e);
            showToast(e.getMessage());
        }
    }

    private void register(JSONObject userObj, JSONObject addressObj){

        // A null address means the Yes path, and the user object is then sent with no address key.
        if (addressObj != null){
            try {
                userObj.put("address", addressObj);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }

        RequestParams requestParams = new RequestParams();
        // The JSON streamer sends the params as a JSON body, so the user object arrives nested
        // under "user" rather than as form fields.
        requestParams.setUseJsonStreamer(true);
        requestParams.put("user", userObj);

        APIClient.post("register", requestParams, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject jsonResponse, JSONArray jsonArray, String plaintextResponse) {
                // Success moves to the offers screen; failure shows the server's raw response
                // text.
                changeActivity(OffersActivity.class, null);
            }

            @Override
            public void failure(int responseCode, String plaintextResponse, Header[] headers, JSONObject jsonResponse, JSONArray jsonArray, String errorMessage) {
                showToast(plaintextResponse);
            }
        });
    }

    private void btnPreviousPage_onClick(View v){
        // Does nothing on the first page.
        if (!onFirstPage()){
            binding.viewPager.setInAnimation(fadeIn);
            binding.viewPager.setOutAnimation(slideOutRight);
            binding.viewPager.showPrevious();
            refreshBottomBar();
        }
    }

    /**
     * Chooses the check by position: index 0 runs page one, the last index runs page three, and
     * any other index runs page two. With Yes ticked there are only two pages, so index 1 runs the
     * page-three check.
     */
    private void validateFormFields() throws Exception{
        if (onFirstPage())
            validatePageOne("Please fill in all fields");
        else if (onLastPage())
            validatePageThree("Please fill in all fields");
        else
            validatePageTwo("Please fill in all fields");
    }

    private void validatePageOne(String errorMessage) throws Exception{
        Boolean checkedYes = binding.checkedYes.isChecked();
        Boolean checkedNo = binding.checkedNo.isChecked();
        String firstName = binding.txtFirstName.getText().toString();
        String lastName = binding.txtLastName.getText().toString();
        String dateOfBirth = binding.btnDateOfBirth.getDateString();
        String phoneNumber =  binding.txtPhone.getText().toString();

        // Yes or No must be ticked, and Yes also needs a tag number. First name, last name, date
        // of birth and phone are needed in either case.
        if (!checkedYes && !checkedNo){
            throw new Exception(errorMessage);
        }
        else if (binding.checkedYes.isChecked() && binding.txtTagNumber.getText().toString().equals("")){
            // If the user is a repeat customer, ensure the tag number has been provided
            throw new Exception(errorMessage);
        }
        else if (firstName.equals("") || lastName.equals("") || dateOfBirth == null || phoneNumber.equals("")){
            throw new Exception(errorMessage);
        }
    }

    private void validatePageTwo(String errorMessage) throws Exception{
        String address1 = binding.txtAddress1.getText().toString();
        String address2 = binding.txtAddress2.getText().toString();
        String address3 = binding.txtAddress3.getText().toString();

        // Only the three address lines are required; house name and postcode may be empty.
        if (address1.equals("") || address2.equals("") || address3.equals("")){
            throw new Exception(errorMessage);
        }
    }

    private void validatePageThree(String errorMessage) throws Exception{
        String email = binding.txtEmail.getText().toString();
        String password = binding.txtPassword.getText().toString();
        String password2 = binding.txtPassword2.getText().toString();

        if (email.equals("") || password.equals("") || password2.equals("")){
            throw new Exception(errorMessage);
        }

        // Same match check as btnRegister_onClick but with its own message; the six-character
        // minimum is enforced only in the register handler.
        if (!password.equals(password2)){
            throw new Exception("The passwords must match");
        }
    }

    private void btnNextPage_onClick(View v){
        // On the last page Next does nothing. Elsewhere the current page must pass its check
        // before showNext runs, and a failed check only shows the message.
        if (!onLastPage()){
            try{
                validateFormFields();
                binding.viewPager.setInAnimation(slideInFromRight);
                binding.viewPager.setOutAnimation(fadeOut);
                binding.viewPager.showNext();
                refreshBottomBar();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    /**
     * Grey marks a direction that can't move: Previous on the first page and Next on the last.
     * refreshDrawableState redraws each button with its new tint, and the progress dot index
     * follows the displayed child.
     */
    private void refreshBottomBar(){
        if (onFirstPage())
            binding.btnPreviousPage.setBackgroundTintList(greyColorList);
        else
            binding.btnPreviousPage.setBackgroundTintList(corribOilLightBlueColorList);

        binding.btnPreviousPage.refreshDrawableState();

        if (onLastPage())
            binding.btnNextPage.setBackgroundTintList(greyColorList);
        else
            binding.btnNextPage.setBackgroundTintList(corribOilLightBlueColorList);

        binding.btnNextPage.refreshDrawableState();

        int currentPosition = binding.viewPager.getDisplayedChild();
        binding.customProgressBar.setCurrentIndex(currentPosition);
    }

    private Boolean onFirstPage(){
        return binding.viewPager.getDisplayedChild() == 0;
    }

    private Boolean onLastPage(){
        // With three pages the last index is 2; after Yes removes page two it is 1.
        return binding.viewPager.getDisplayedChild() == (binding.viewPager.getChildCount() - 1);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clear reference to binding
        binding = null;
    }
}
