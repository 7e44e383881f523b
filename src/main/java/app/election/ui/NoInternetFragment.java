/*
 * Shows an offline screen from which the user can retry opening an election section. Its arguments
 * carry a section label under "fragmentView" and an "isVice" flag. onCreateView reads them, styles
 * the texts, sends the noInternet broadcast and wires the retry button. A retry goes to
 * openSectionFragment, which checks connectivity, sends a broadcast and replaces the parent's
 * container with the fragment that the label names. While the device is still offline a tap does
 * nothing, so this screen stays until a retry succeeds.
 */
package app.election.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.imageloader.ElectionUiHelper;

import com.eldera.eleksyon.R;

public class NoInternetFragment extends Fragment {
    private View rootView;
    private Context context;
    private FragmentActivity activity;
    /**
     * Transition used by every replace in openSectionFragment; the constructor sets it to the fade
     * transition.
     */
    private int transitionAnimation;

    public NoInternetFragment() {
        this.transitionAnimation = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
    }

    /**
     * Labels are matched ignoring case. "Candidate Profile" and "Candidate Listing" both open the
     * candidate list. A label that matches none of the five leaves the screen as it is.
     */
    public final void openSectionFragment(String fragmentView, boolean isVice, android.view.View view) {
        if (ElectionUiHelper.isNetworkAvailable(context)) {
            Intent intent = new Intent();
            intent.setAction("eleksyon.2022.showSmartSearchAndFabs");
            // Sent only when online and before the container is replaced, as the counterpart of
            // the noInternet broadcast sent when this screen is built.
            context.sendBroadcast(intent);

            if (fragmentView.equalsIgnoreCase("National Results")) {
                Fragment fragment = new NationalResultsFragment();
                Bundle b = new Bundle();
                // Only the national results screen receives the isVice flag; the other targets get
                // no arguments.
                b.putBoolean("isVice", isVice);
                fragment.setArguments(b);

                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, but that change can then be lost on restore.
                getParentFragmentManager().beginTransaction().replace(R.id.eleksyon_container,
                        fragment).setTransition(transitionAnimation).commitAllowingStateLoss();
            } else if (fragmentView.equalsIgnoreCase("Candidate Profile")) {
                Fragment fragment = new CandidateListFragment();
                getParentFragmentManager().beginTransaction().replace(R.id.eleksyon_container,
                        fragment).setTransition(transitionAnimation).commitAllowingStateLoss();
            } else if (fragmentView.equalsIgnoreCase("Candidate Listing")) {
                Fragment fragment = new CandidateListFragment();
                getParentFragmentManager().beginTransaction().replace(R.id.eleksyon_container,
                        fragment).setTransition(transitionAnimation).commitAllowingStateLoss();
            } else if (fragmentView.equalsIgnoreCase("Party-List Result")) {
                Fragment fragment = new PartyListResultFragment();
                getParentFragmentManager().beginTransaction().replace(R.id.eleksyon_container,
                        fragment).setTransition(transitionAnimation).commitAllowingStateLoss();
            } else if (fragmentView.equalsIgnoreCase("Senate Result")) {
                Fragment fragment = new SenatorialResultFragment();
                getParentFragmentManager().beginTransaction().replace(R.id.eleksyon_container,
                        fragment).setTransition(transitionAnimation).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here, before onCreateView, which needs context for the font assets and the
        // broadcast.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_e22_no_internet_layout, container, false);

        // A bundle must be set by whoever creates this fragment. Both values are captured by the
        // retry listener below, and a missing "fragmentView" key gives null.
        String fragmentView = getArguments().getString("fragmentView");
        boolean isVice = getArguments().getBoolean("isVice");

        TextView tryAgainBtn = (TextView) rootView.findViewById(R.id.eleksyon_try_again_button);
        TextView somethingWrongText = (TextView) rootView.findViewById(R.id.eleksyon_something_wrong_text);
        TextView noInternetText = (TextView) rootView.findViewById(R.id.eleksyon_no_internet_text);

        Typeface extrabold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_extrabold.ttf");
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");

        tryAgainBtn.setTypeface(bold);
        somethingWrongText.setTypeface(medium);
        noInternetText.setTypeface(extrabold);

        Intent intent = new Intent();
        intent.setAction("eleksyon.2022.noInternet");
        context.sendBroadcast(intent);

        // Connectivity is checked again on every tap inside openSectionFragment, so taps while
        // offline change nothing.
        tryAgainBtn.setOnClickListener(view -> {
            openSectionFragment(fragmentView, isVice, view);
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
